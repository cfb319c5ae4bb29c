// Stand-in for the game library (obfuscated, can't be had): base class of an application listener.
package q0;

public abstract class i_2 implements b_2 {
}
