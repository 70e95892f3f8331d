package app.collections;

abstract class MapCapacities {

    /** Largest power of two an int holds. */
    private static final int INT_MAX_POWER_OF_TWO = 1 << 30;

    private MapCapacities() {}

    /**
     * A hash table capacity that holds expectedSize entries at load factor 0.75 without a
     * rehash. Sizes below 3 give size + 1; sizes too large for that give Integer.MAX_VALUE.
     */
    static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < INT_MAX_POWER_OF_TWO) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
