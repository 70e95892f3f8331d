/*
 * Sets up a BoundedCache by passing 150 to its constructor.
 */
package app.renvevio;

import cache.BoundedCache;

public class AppIconCache extends BoundedCache {

	public AppIconCache() {
		super(150);
	}

}
