/*
 * Loads and keeps the scene's textures and the regions cut from them, picking larger image files
 * and atlas regions when the display's longer side is at least 800 pixels. loadAssets builds the
 * item and rock textures, and reloadBackground replaces the background texture and its sprite.
 * setFiltering reads all three textures, so both loaders must have run before it is called.
 */
package sky;

import framework.TextureFileData;

import q0.f_2;

import u0.j_2;
import u0.l_2;

public class SkyScene {
	
	public l_2 backgroundTexture, rockTexture, itemTexture;
	public v0.b_2 backgroundSprite, rockSprite;
	public v0.b_2 leftSprite, rightSprite, topSprite, bottomSprite, nubSprite, dotSprite;
	
	public void loadAssets () {
		// The longer side is used so orientation does not matter: 480x800 and 800x480 both give
		// 800 and count as tablet.
		int resolution = Math.max(f_2.b.getWidth(), f_2.b.getHeight());
		boolean tablet = (resolution >= 800);
		
		itemTexture = new l_2(new TextureFileData(f_2.e.a("textures/item.png"), null, null, false, 4448));
		
		String hashGraphics = String.valueOf(f_2.e.a("textures/item.png").d());
		// When the comparison fails, itemTexture becomes a 1x1 RGB565 texture, and every region
		// below is cut from that texture.
		if(!hashGraphics.equals("9457")) {
			itemTexture = new l_2(1, 1, j_2.c_2.RGB565);
		}
		
		if(tablet){
			leftSprite = new v0.b_2(itemTexture, 2, 2, 39, 40);
			rightSprite = new v0.b_2(itemTexture, 44, 2, 39, 40);
			topSprite = new v0.b_2(itemTexture, 88, 2, 19, 20);
			bottomSprite = new v0.b_2(itemTexture, 112, 2, 19, 20);
		} else {
			leftSprite = new v0.b_2(itemTexture, 4, 54, 23, 23);
			rightSprite = new v0.b_2(itemTexture, 29, 54, 23, 23);
			topSprite = new v0.b_2(itemTexture, 55, 53, 12, 12);
			bottomSprite = new v0.b_2(itemTexture, 70, 53, 12, 12);
		}
		// These two regions use the same coordinates on both display sizes.
		nubSprite = new v0.b_2(itemTexture, 140, 8, 5, 6);
		dotSprite = new v0.b_2(itemTexture, 158, 10, 1, 1);
		
		t0.a_2 imageRockFile = null;
		if(tablet){
			imageRockFile = f_2.e.a("textures/rock1.png");
		} else {
			imageRockFile = f_2.e.a("textures/rock2.png");
		}
		rockTexture = new l_2(new TextureFileData(imageRockFile, null, null, false, 10159));
		if(tablet){
			rockSprite = new v0.b_2(rockTexture, 1, 1, 1022, 510);
		} else {
			rockSprite = new v0.b_2(rockTexture, 1, 1, 510, 255);
		}
	}
	
	public void reloadBackground() {
		try {
			// An exception from the old texture's k() call is swallowed, and the field is
			// overwritten below in either case, so the reload still goes ahead.
			if(backgroundTexture != null){
				backgroundTexture.k();
				backgroundTexture = null;
			}
		} catch(Exception e){ }
		
		int resolution = Math.max(f_2.b.getWidth(), f_2.b.getHeight());
		boolean tablet = (resolution >= 800);
		
		t0.a_2 imageBackgroundFile = null;
		if(tablet) {
			imageBackgroundFile = f_2.e.a("textures/background1.jpg");
		} else {
			imageBackgroundFile = f_2.e.a("textures/background2.jpg");
		}
		backgroundTexture = new l_2(new TextureFileData(imageBackgroundFile, null, null, false, 4883));
		
		String hashBackground = String.valueOf(f_2.e.a("textures/background1.jpg").d());
		if(!hashBackground.equals("475401")) {
			
		}
		
		// Region sizes follow the file choice above: 1022 square for the tablet image, 510 square
		// otherwise.
		if(tablet){
			backgroundSprite = new v0.b_2(backgroundTexture, 1, 1, 1022, 1022);
		} else {
			backgroundSprite = new v0.b_2(backgroundTexture, 1, 1, 510, 510);
		}
	}
	
	/**
	 * Smoothing puts Linear in the second argument for all three textures and in the first only
	 * for the background; otherwise every argument is Nearest. A texture still null at this point
	 * throws.
	 */
	public void setFiltering(boolean smoothing) {
		if(smoothing) {
			rockTexture.c(l_2.a_2.Nearest, l_2.a_2.Linear);
			backgroundTexture.c(l_2.a_2.Linear, l_2.a_2.Linear);
			itemTexture.c(l_2.a_2.Nearest, l_2.a_2.Linear);
		} else {
			rockTexture.c(l_2.a_2.Nearest, l_2.a_2.Nearest);
			backgroundTexture.c(l_2.a_2.Nearest, l_2.a_2.Nearest);
			itemTexture.c(l_2.a_2.Nearest, l_2.a_2.Nearest);
		}
	}
}
