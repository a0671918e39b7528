/*
 * Immutable pairing of a navigation argument's name with its ArgumentType.
 */
package navigation;

public final class NamedArgument {

    public final String name;
    public final ArgumentType argumentType;

    public NamedArgument(String name, ArgumentType argumentType) {
        this.name = name;
        this.argumentType = argumentType;
    }
}
