package app.renvevio;

import cache.BoundedCache;

/**
 * Passes 150 to BoundedCache as its bound.
 */
public class AppLabelCache extends BoundedCache {

	public AppLabelCache() {
		super(150);
	}

}
