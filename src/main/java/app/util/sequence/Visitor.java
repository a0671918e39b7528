/*
 * Abstract visitor whose single visit method receives a node and a v1.h callback.
 */
package app.util.sequence;

public abstract class Visitor {
    public abstract void visit(Object node, v1.h callback);
}
