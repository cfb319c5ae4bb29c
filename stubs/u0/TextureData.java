// Stand-in for the game library (obfuscated, can't be had): where a texture's image comes from.
package u0;

public interface TextureData {
	j_2 getPixmap();
}
