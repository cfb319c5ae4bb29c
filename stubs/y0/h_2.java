// Stand-in for the game library (obfuscated, can't be had): a scene graph, which nothing here fills.
package y0;

public class h_2 {
}
