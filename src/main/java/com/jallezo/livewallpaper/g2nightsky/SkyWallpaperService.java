/*
 * Gives the wallpaper backend its listener: each createListener call builds a new
 * SkyWallpaperEngine and hands it this service.
 */
package com.jallezo.livewallpaper.g2nightsky;

import q0.b_2;

import r0.LiveWallpaperService;

import sky.SkyWallpaperEngine;

/**
 * The live wallpaper: each engine runs its own SkyWallpaperEngine.
 */
public class SkyWallpaperService extends LiveWallpaperService {
	@Override
	public b_2 createListener() {
		return new SkyWallpaperEngine(this);
	}
}
