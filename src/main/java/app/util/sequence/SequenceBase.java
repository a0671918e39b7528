/*
 * Abstract base for sequence types; it declares no members of its own beyond A0.g_2.
 */
package app.util.sequence;

public abstract class SequenceBase extends A0.g_2 {}
