/*
 * Holds a fixed table of named integers and integer arrays that other code reads through static
 * fields; nothing here computes or changes values while the program runs. The scalar constants are
 * small non-negative values from 0 to 73. They come in families named by a letter and a digit
 * suffix, and many of them repeat the same value. Each non-empty array lists distinct values in
 * strictly ascending order, and several arrays share members, prefixes or whole contents. There
 * are no methods, so the only shared state is the set of array objects, and every reader sees the
 * same instances.
 */
package app.constants;

/**
 * Declaring the class abstract stops direct instantiation with new, and there are no instance
 * members to use anyway. Everything is reached by class name, for example ResourceIds.styleIndexA0
 * or ResourceIds.attrIdsLowerA.
 */
public abstract class ResourceIds {
    /**
     * The digit-0 uppercase family rises by one per letter from A0 = 12 to Z0 = 37, so the letter
     * at position k (A being 0) holds 12 + k. For example, M0 is 12 + 12 = 24. Each of these
     * fields is a compile-time constant, so javac copies its value into every class that reads it.
     * A change here takes effect in those classes only after they are recompiled too.
     */
    public static final int styleIndexA0 = 12;
    /**
     * A1, H1 and K1 all hold 0, and many other fields across the families also hold 0. Equal
     * values are independent constants: comparing any two of them with == gives true. Two of them
     * cannot both be case labels in one switch statement, because Java rejects duplicate case
     * constants at compile time.
     */
    public static final int styleIndexA1 = 0;
    /**
     * The digit-3 uppercase family runs A3 = 7, B3 = 8, C3 = 9, then restarts at E3 = 0 and climbs
     * to L3 = 7. It jumps to M3 = 11 and N3 = 12, restarts again at P3 = 0, and ends at Y3 = 10.
     * Within each run a letter's value is its distance from the run's first letter plus that
     * letter's value. For example, K3 is 6 because K is six letters after E3 = 0.
     */
    public static final int styleIndexA3 = 7;
    /**
     * In the digit-4 family, A4 through D4 hold 1 through 4, and X4 holds 0. Source order
     * therefore does not follow value order, since X4 sits far below A4 in the listing but has the
     * smaller number.
     */
    public static final int styleIndexA4 = 1;
    /**
     * The digit-6 uppercase family climbs by one from A6 = 14 to Z6 = 39, so Z6 = 14 + 25. The
     * lowercase digit-6 family later restarts at LowerA6 = 4.
     */
    public static final int styleIndexA6 = 14;
    /**
     * The uppercase digit-7 run A7..F7 holds 68..73, directly after LowerZ7 = 67. H7, I7 and J7
     * restart at 0, 1 and 2, so a value alone does not tell which run a digit-7 field belongs to.
     */
    public static final int styleIndexA7 = 68;
    public static final int styleIndexB0 = 13;
    public static final int styleIndexB1 = 2;
    /**
     * The digit-2 uppercase family starts at B2 = 0 and climbs to H2 = 6. It restarts at J2 = 0,
     * then rises by one per letter through Z2 = 16. For example, X2 is 14 because X is fourteen
     * letters after J.
     */
    public static final int styleIndexB2 = 0;
    public static final int styleIndexB3 = 8;
    public static final int styleIndexB4 = 2;
    public static final int styleIndexB6 = 15;
    public static final int styleIndexB7 = 69;
    public static final int styleIndexC0 = 14;
    public static final int styleIndexC1 = 3;
    public static final int styleIndexC2 = 1;
    public static final int styleIndexC3 = 9;
    public static final int styleIndexC4 = 3;
    /**
     * The digit-5 uppercase family holds 0 through 9 on C5 through L5, so L5 = 0 + 9. It restarts
     * at W5 = 0 and ends at Z5 = 3.
     */
    public static final int styleIndexC5 = 0;
    public static final int styleIndexC6 = 16;
    public static final int styleIndexC7 = 70;
    public static final int styleIndexD0 = 15;
    public static final int styleIndexD1 = 4;
    public static final int styleIndexD2 = 2;
    public static final int styleIndexD4 = 4;
    public static final int styleIndexD5 = 1;
    public static final int styleIndexD6 = 17;
    public static final int styleIndexD7 = 71;
    public static final int styleIndexE0 = 16;
    public static final int styleIndexE1 = 5;
    public static final int styleIndexE2 = 3;
    public static final int styleIndexE3 = 0;
    public static final int styleIndexE5 = 2;
    public static final int styleIndexE6 = 18;
    public static final int styleIndexE7 = 72;
    public static final int styleIndexF0 = 17;
    public static final int styleIndexF1 = 6;
    public static final int styleIndexF2 = 4;
    public static final int styleIndexF3 = 1;
    public static final int styleIndexF5 = 3;
    public static final int styleIndexF6 = 19;
    public static final int styleIndexF7 = 73;
    public static final int styleIndexG0 = 18;
    public static final int styleIndexG2 = 5;
    public static final int styleIndexG3 = 2;
    public static final int styleIndexG5 = 4;
    public static final int styleIndexG6 = 20;
    public static final int styleIndexH0 = 19;
    public static final int styleIndexH1 = 0;
    public static final int styleIndexH2 = 6;
    public static final int styleIndexH3 = 3;
    public static final int styleIndexH5 = 5;
    public static final int styleIndexH6 = 21;
    public static final int styleIndexH7 = 0;
    public static final int styleIndexI0 = 20;
    public static final int styleIndexI1 = 1;
    public static final int styleIndexI3 = 4;
    public static final int styleIndexI5 = 6;
    public static final int styleIndexI6 = 22;
    public static final int styleIndexI7 = 1;
    public static final int styleIndexJ0 = 21;
    public static final int styleIndexJ2 = 0;
    public static final int styleIndexJ3 = 5;
    public static final int styleIndexJ5 = 7;
    public static final int styleIndexJ6 = 23;
    public static final int styleIndexJ7 = 2;
    /**
     * The unsuffixed uppercase family rises by one from K = 0 to Z = 15, so each letter holds its
     * distance from K. For example, R is 7.
     */
    public static final int styleIndexK = 0;
    public static final int styleIndexK0 = 22;
    public static final int styleIndexK1 = 0;
    public static final int styleIndexK2 = 1;
    public static final int styleIndexK3 = 6;
    public static final int styleIndexK5 = 8;
    public static final int styleIndexK6 = 24;
    public static final int styleIndexL = 1;
    public static final int styleIndexL0 = 23;
    public static final int styleIndexL1 = 1;
    public static final int styleIndexL2 = 2;
    public static final int styleIndexL3 = 7;
    public static final int styleIndexL5 = 9;
    public static final int styleIndexL6 = 25;
    public static final int styleIndexM = 2;
    public static final int styleIndexM0 = 24;
    public static final int styleIndexM1 = 2;
    public static final int styleIndexM2 = 3;
    public static final int styleIndexM3 = 11;
    public static final int styleIndexM6 = 26;
    public static final int styleIndexN = 3;
    public static final int styleIndexN0 = 25;
    public static final int styleIndexN1 = 3;
    public static final int styleIndexN2 = 4;
    public static final int styleIndexN3 = 12;
    public static final int styleIndexN6 = 27;
    public static final int styleIndexO = 4;
    public static final int styleIndexO0 = 26;
    public static final int styleIndexO1 = 4;
    public static final int styleIndexO2 = 5;
    public static final int styleIndexO6 = 28;
    public static final int styleIndexP = 5;
    public static final int styleIndexP0 = 27;
    public static final int styleIndexP1 = 5;
    public static final int styleIndexP2 = 6;
    public static final int styleIndexP3 = 0;
    public static final int styleIndexP6 = 29;
    public static final int styleIndexQ = 6;
    public static final int styleIndexQ0 = 28;
    public static final int styleIndexQ1 = 6;
    public static final int styleIndexQ2 = 7;
    public static final int styleIndexQ3 = 1;
    public static final int styleIndexQ6 = 30;
    public static final int styleIndexR = 7;
    public static final int styleIndexR0 = 29;
    public static final int styleIndexR1 = 7;
    public static final int styleIndexR2 = 8;
    public static final int styleIndexR3 = 2;
    public static final int styleIndexR6 = 31;
    public static final int styleIndexS = 8;
    public static final int styleIndexS0 = 30;
    public static final int styleIndexS1 = 8;
    public static final int styleIndexS2 = 9;
    public static final int styleIndexS3 = 3;
    public static final int styleIndexS6 = 32;
    public static final int styleIndexT = 9;
    public static final int styleIndexT0 = 31;
    public static final int styleIndexT1 = 9;
    public static final int styleIndexT2 = 10;
    public static final int styleIndexT3 = 4;
    public static final int styleIndexT6 = 33;
    public static final int styleIndexU = 10;
    public static final int styleIndexU0 = 32;
    public static final int styleIndexU1 = 10;
    public static final int styleIndexU2 = 11;
    public static final int styleIndexU3 = 6;
    public static final int styleIndexU6 = 34;
    public static final int styleIndexV = 11;
    public static final int styleIndexV0 = 33;
    public static final int styleIndexV1 = 11;
    public static final int styleIndexV2 = 12;
    public static final int styleIndexV3 = 7;
    public static final int styleIndexV6 = 35;
    public static final int styleIndexW = 12;
    public static final int styleIndexW0 = 34;
    public static final int styleIndexW1 = 12;
    public static final int styleIndexW2 = 13;
    public static final int styleIndexW3 = 8;
    public static final int styleIndexW5 = 0;
    public static final int styleIndexW6 = 36;
    public static final int styleIndexX = 13;
    public static final int styleIndexX0 = 35;
    /**
     * The digit-1 uppercase family rises from K1 = 0 to W1 = 12, then jumps to X1 = 15 and Y1 =
     * 16. No uppercase digit-1 field holds 13 or 14. Earlier in the same family, A1 = 0 is
     * followed by B1 = 2, and F1 = 6 is the last value before H1 restarts at 0.
     */
    public static final int styleIndexX1 = 15;
    public static final int styleIndexX2 = 14;
    public static final int styleIndexX3 = 9;
    public static final int styleIndexX4 = 0;
    public static final int styleIndexX5 = 1;
    public static final int styleIndexX6 = 37;
    public static final int styleIndexY = 14;
    public static final int styleIndexY0 = 36;
    public static final int styleIndexY1 = 16;
    public static final int styleIndexY2 = 15;
    public static final int styleIndexY3 = 10;
    public static final int styleIndexY5 = 2;
    public static final int styleIndexY6 = 38;
    public static final int styleIndexZ = 15;
    public static final int styleIndexZ0 = 37;
    public static final int styleIndexZ2 = 16;
    public static final int styleIndexZ5 = 3;
    public static final int styleIndexZ6 = 39;
    /**
     * The lowercase digit-0 family runs LowerA0..LowerF0 = 16..21, then LowerG0 = 23, so 22 is
     * skipped at that point. Separately, LowerS0 through LowerZ0 hold 4 through 11. LowerK0 and
     * LowerR0 both hold 3, and LowerM0 and LowerP0 both hold 0.
     */
    public static final int styleIndexLowerA0 = 16;
    /**
     * LowerA1, LowerB1 and LowerC1 hold 39, 40 and 41, while the other lowercase digit-1 fields
     * restart near zero. LowerG1 = 0 and LowerH1 = 1, then LowerJ1 = 0 and LowerK1 through LowerL1
     * = 1 through 2.
     */
    public static final int styleIndexLowerA1 = 39;
    public static final int styleIndexLowerA2 = 0;
    /**
     * The lowercase digit-3 family runs LowerA3..LowerC3 = 19..21. It restarts at LowerE3 = 0, and
     * later LowerN3 = 5 is followed by LowerO3 = 7. The later run ends with LowerT3 = 0 up to
     * LowerZ3 = 6.
     */
    public static final int styleIndexLowerA3 = 19;
    /**
     * The lowercase digit-6 family climbs LowerA6..LowerG6 = 4..10, then goes LowerH6 = 12 and
     * LowerI6 = 14, skipping 11 and 13. LowerK6 and LowerM6 both hold 0, and LowerN6 through
     * LowerZ6 count up from 1 to 13.
     */
    public static final int styleIndexLowerA6 = 4;
    /**
     * The lowercase digit-7 family rises by one from LowerA7 = 40 to LowerV7 = 61, then continues
     * at LowerW7 = 64 through LowerZ7 = 67. No lowercase digit-7 field holds 62 or 63. Were the
     * run unbroken, LowerZ7 would be 40 + 25 = 65 rather than 67.
     */
    public static final int styleIndexLowerA7 = 40;
    public static final int styleIndexLowerB0 = 17;
    public static final int styleIndexLowerB1 = 40;
    public static final int styleIndexLowerB3 = 20;
    public static final int styleIndexLowerB5 = 0;
    public static final int styleIndexLowerB6 = 5;
    public static final int styleIndexLowerB7 = 41;
    public static final int styleIndexLowerC0 = 18;
    public static final int styleIndexLowerC1 = 41;
    public static final int styleIndexLowerC3 = 21;
    /**
     * The lowercase digit-4 fields restart at 0 several times (LowerC4, LowerF4, LowerI4, LowerQ4,
     * LowerU4, LowerZ4). Each restart is followed by a short climb, for example LowerQ4 = 0,
     * LowerR4 = 1, LowerS4 = 2.
     */
    public static final int styleIndexLowerC4 = 0;
    public static final int styleIndexLowerC6 = 6;
    public static final int styleIndexLowerC7 = 42;
    public static final int styleIndexLowerD0 = 19;
    public static final int styleIndexLowerD4 = 1;
    public static final int styleIndexLowerD6 = 7;
    public static final int styleIndexLowerD7 = 43;
    public static final int styleIndexLowerE0 = 20;
    public static final int styleIndexLowerE3 = 0;
    public static final int styleIndexLowerE5 = 0;
    public static final int styleIndexLowerE6 = 8;
    public static final int styleIndexLowerE7 = 44;
    public static final int styleIndexLowerF0 = 21;
    public static final int styleIndexLowerF2 = 0;
    public static final int styleIndexLowerF3 = 1;
    public static final int styleIndexLowerF4 = 0;
    public static final int styleIndexLowerF6 = 9;
    public static final int styleIndexLowerF7 = 45;
    public static final int styleIndexLowerG0 = 23;
    public static final int styleIndexLowerG1 = 0;
    public static final int styleIndexLowerG2 = 1;
    public static final int styleIndexLowerG3 = 2;
    public static final int styleIndexLowerG4 = 1;
    public static final int styleIndexLowerG6 = 10;
    public static final int styleIndexLowerG7 = 46;
    public static final int styleIndexLowerH1 = 1;
    public static final int styleIndexLowerH2 = 2;
    public static final int styleIndexLowerH3 = 3;
    public static final int styleIndexLowerH6 = 12;
    public static final int styleIndexLowerH7 = 47;
    public static final int styleIndexLowerI4 = 0;
    public static final int styleIndexLowerI5 = 0;
    public static final int styleIndexLowerI6 = 14;
    public static final int styleIndexLowerI7 = 48;
    public static final int styleIndexLowerJ1 = 0;
    public static final int styleIndexLowerJ3 = 1;
    public static final int styleIndexLowerJ4 = 1;
    public static final int styleIndexLowerJ5 = 1;
    public static final int styleIndexLowerJ7 = 49;
    public static final int styleIndexLowerK0 = 3;
    public static final int styleIndexLowerK1 = 1;
    public static final int styleIndexLowerK3 = 2;
    public static final int styleIndexLowerK4 = 2;
    public static final int styleIndexLowerK5 = 2;
    public static final int styleIndexLowerK6 = 0;
    public static final int styleIndexLowerK7 = 50;
    /**
     * The unsuffixed lowercase family holds 0 through 8 on LowerL through LowerT, then 0, 1 and 2
     * again on LowerW, LowerX and LowerY.
     */
    public static final int styleIndexLowerL = 0;
    public static final int styleIndexLowerL1 = 2;
    public static final int styleIndexLowerL3 = 3;
    public static final int styleIndexLowerL4 = 3;
    public static final int styleIndexLowerL5 = 3;
    public static final int styleIndexLowerL7 = 51;
    public static final int styleIndexLowerM = 1;
    public static final int styleIndexLowerM0 = 0;
    public static final int styleIndexLowerM3 = 4;
    public static final int styleIndexLowerM4 = 4;
    public static final int styleIndexLowerM5 = 4;
    public static final int styleIndexLowerM6 = 0;
    public static final int styleIndexLowerM7 = 52;
    public static final int styleIndexLowerN = 2;
    public static final int styleIndexLowerN3 = 5;
    public static final int styleIndexLowerN4 = 5;
    public static final int styleIndexLowerN5 = 5;
    public static final int styleIndexLowerN6 = 1;
    public static final int styleIndexLowerN7 = 53;
    public static final int styleIndexLowerO = 3;
    public static final int styleIndexLowerO3 = 7;
    public static final int styleIndexLowerO4 = 6;
    public static final int styleIndexLowerO5 = 6;
    public static final int styleIndexLowerO6 = 2;
    public static final int styleIndexLowerO7 = 54;
    public static final int styleIndexLowerP = 4;
    public static final int styleIndexLowerP0 = 0;
    public static final int styleIndexLowerP3 = 8;
    public static final int styleIndexLowerP5 = 7;
    public static final int styleIndexLowerP6 = 3;
    public static final int styleIndexLowerP7 = 55;
    public static final int styleIndexLowerQ = 5;
    public static final int styleIndexLowerQ0 = 1;
    public static final int styleIndexLowerQ3 = 9;
    public static final int styleIndexLowerQ4 = 0;
    public static final int styleIndexLowerQ5 = 8;
    public static final int styleIndexLowerQ6 = 4;
    public static final int styleIndexLowerQ7 = 56;
    public static final int styleIndexLowerR = 6;
    public static final int styleIndexLowerR0 = 3;
    public static final int styleIndexLowerR3 = 10;
    public static final int styleIndexLowerR4 = 1;
    public static final int styleIndexLowerR5 = 9;
    public static final int styleIndexLowerR6 = 5;
    public static final int styleIndexLowerR7 = 57;
    public static final int styleIndexLowerS = 7;
    public static final int styleIndexLowerS0 = 4;
    public static final int styleIndexLowerS4 = 2;
    public static final int styleIndexLowerS6 = 6;
    public static final int styleIndexLowerS7 = 58;
    public static final int styleIndexLowerT = 8;
    public static final int styleIndexLowerT0 = 5;
    public static final int styleIndexLowerT3 = 0;
    public static final int styleIndexLowerT6 = 7;
    public static final int styleIndexLowerT7 = 59;
    public static final int styleIndexLowerU0 = 6;
    public static final int styleIndexLowerU3 = 1;
    public static final int styleIndexLowerU4 = 0;
    public static final int styleIndexLowerU5 = 2;
    public static final int styleIndexLowerU6 = 8;
    public static final int styleIndexLowerU7 = 60;
    public static final int styleIndexLowerV0 = 7;
    public static final int styleIndexLowerV3 = 2;
    public static final int styleIndexLowerV4 = 1;
    public static final int styleIndexLowerV5 = 3;
    public static final int styleIndexLowerV6 = 9;
    public static final int styleIndexLowerV7 = 61;
    public static final int styleIndexLowerW = 0;
    public static final int styleIndexLowerW0 = 8;
    public static final int styleIndexLowerW3 = 3;
    public static final int styleIndexLowerW4 = 2;
    public static final int styleIndexLowerW5 = 4;
    public static final int styleIndexLowerW6 = 10;
    public static final int styleIndexLowerW7 = 64;
    public static final int styleIndexLowerX = 1;
    public static final int styleIndexLowerX0 = 9;
    public static final int styleIndexLowerX3 = 4;
    public static final int styleIndexLowerX5 = 5;
    public static final int styleIndexLowerX6 = 11;
    public static final int styleIndexLowerX7 = 65;
    public static final int styleIndexLowerY = 2;
    public static final int styleIndexLowerY0 = 10;
    public static final int styleIndexLowerY3 = 5;
    public static final int styleIndexLowerY5 = 6;
    public static final int styleIndexLowerY6 = 12;
    public static final int styleIndexLowerY7 = 66;
    public static final int styleIndexLowerZ0 = 11;
    public static final int styleIndexLowerZ3 = 6;
    public static final int styleIndexLowerZ4 = 0;
    public static final int styleIndexLowerZ6 = 13;
    public static final int styleIndexLowerZ7 = 67;
    /**
     * Unlike the int fields above, these arrays are not compile-time constants. Each one is built
     * once in the class's static initializer, in source order, and every reader then shares that
     * same object. Reading any array field triggers class initialization, while reading a
     * styleIndex field does not. final fixes only the reference, so a write to an element would be
     * seen through every reference to it. This array has 29 entries in strictly ascending order,
     * as does every non-empty array here, so Arrays.binarySearch can locate a value in it.
     */
    public static final int[] attrIdsLowerA = {2130903110, 2130903117, 2130903118, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903381, 2130903399, 2130903400, 2130903432, 2130903549, 2130903557, 2130903563, 2130903564, 2130903568, 2130903581, 2130903604, 2130903722, 2130903846, 2130903894, 2130903901, 2130903902, 2130904007, 2130904011, 2130904133, 2130904147};
    /**
     * A one-element array: index 0 is its only valid index. Its value 16842931 is also the first
     * entry of attrIdsLowerV1, attrIdsLowerV2 and attrIdsQ4.
     */
    public static final int[] attrIdsLowerB = {16842931};
    public static final int[] attrIdsLowerC = {16843071};
    /**
     * A length-zero array: loops over it run zero times, and any index throws
     * ArrayIndexOutOfBoundsException. attrIdsLowerZ is a separate empty array, so the two compare
     * unequal with == even though Arrays.equals reports them equal.
     */
    public static final int[] attrIdsLowerD = new int[0];
    /**
     * Five of its six values also appear in attrIdsLowerA, the only extra being 2130903252. The
     * arrays are separate objects, so changing one never changes the other.
     */
    public static final int[] attrIdsLowerE = {2130903110, 2130903117, 2130903252, 2130903549, 2130904011, 2130904147};
    public static final int[] attrIdsLowerF = {2130903459, 2130903588};
    public static final int[] attrIdsLowerG = {16842994, 2130903182, 2130903185, 2130903711, 2130903712, 2130903842, 2130903956, 2130903964};
    /**
     * Holds exactly the same six values as attrIdsO5, but as a distinct array object.
     */
    public static final int[] attrIdsLowerH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdsLowerI = {16842960, 16843161};
    public static final int[] attrIdsLowerJ = {16843161, 16843849, 16843850, 16843851};
    /**
     * Begins with three values below 16850000 and continues with six at or above 2130903432.
     * Because the order is ascending, every array that mixes the two magnitudes puts the smaller
     * ones first.
     */
    public static final int[] attrIdsLowerK = {16842964, 16843919, 16844096, 2130903432, 2130903460, 2130903700, 2130903701, 2130903702, 2130903997};
    public static final int[] attrIdsLowerU = {2130903988, 2130903989, 2130903993, 2130903994};
    public static final int[] attrIdsLowerV = {2130903697, 2130903698, 2130903699};
    public static final int[] attrIdsLowerZ = new int[0];
    /**
     * attrIdsA and attrIdsB each hold four entries: one small value followed by three large ones.
     */
    public static final int[] attrIdsA = {16843033, 2130903977, 2130904130, 2130904131};
    public static final int[] attrIdsB = {16843074, 2130904124, 2130904125, 2130904126};
    public static final int[] attrIdsC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 22 entries: one small value, then 21 large ones, including the consecutive runs
     * 2130903103..2130903107 and 2130903412..2130903415.
     */
    public static final int[] attrIdsD = {16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903412, 2130903413, 2130903414, 2130903415, 2130903417, 2130903418, 2130903419, 2130903420, 2130903436, 2130903492, 2130903528, 2130903537, 2130903632, 2130903704, 2130904053, 2130904102};
    /**
     * Holds 127 entries. Being sorted, its two small values sit at indexes 0 and 1, so 2130903040
     * is at index 2. Inserting a value anywhere shifts the index of every entry after it.
     */
    public static final int[] attrIdsE = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903101, 2130903155, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903187, 2130903188, 2130903205, 2130903216, 2130903265, 2130903266, 2130903267, 2130903269, 2130903270, 2130903271, 2130903272, 2130903297, 2130903299, 2130903321, 2130903350, 2130903396, 2130903397, 2130903398, 2130903402, 2130903407, 2130903425, 2130903426, 2130903429, 2130903430, 2130903431, 2130903563, 2130903579, 2130903707, 2130903708, 2130903709, 2130903710, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903872, 2130903873, 2130903874, 2130903893, 2130903895, 2130903906, 2130903908, 2130903909, 2130903910, 2130903929, 2130903930, 2130903931, 2130903932, 2130903974, 2130903975, 2130904018, 2130904076, 2130904078, 2130904079, 2130904080, 2130904082, 2130904083, 2130904084, 2130904085, 2130904091, 2130904092, 2130904150, 2130904151, 2130904153, 2130904154, 2130904190, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208};
    public static final int[] attrIdsF = {2130903100, 2130903111, 2130903121, 2130903122, 2130903123, 2130903124, 2130903125, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903565, 2130903566, 2130903631, 2130903780, 2130903784, 2130903852, 2130903854, 2130904188, 2130904189};
    public static final int[] attrIdsG = {16843065, 2130903554, 2130903582, 2130903587, 2130903794, 2130903948, 2130903950, 2130904162, 2130904165, 2130904172};
    /**
     * Every entry here is at least 2130903081, so unlike attrIdsLowerK it has no small values at
     * the front.
     */
    public static final int[] attrIdsH = {2130903081, 2130903119, 2130903432, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903558, 2130903789, 2130903845, 2130903864, 2130903866, 2130903867, 2130903916};
    public static final int[] attrIdsI = {16843072, 2130903327, 2130903598, 2130903935, 2130903943};
    public static final int[] attrIdsJ = {16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903150, 2130903151, 2130903152, 2130903153, 2130903544, 2130903727, 2130903728, 2130903729, 2130903864, 2130903866, 2130903867, 2130903871, 2130903935, 2130903943, 2130903947};
    public static final int[] attrIdsLowerH0 = {2130903086};
    public static final int[] attrIdsLowerI0 = {2130903905, 2130903946};
    /**
     * Starts with the two consecutive small values 16843071 and 16843072. The first of them is
     * also the sole entry of attrIdsLowerC.
     */
    public static final int[] attrIdsLowerJ0 = {16843071, 16843072, 2130903191, 2130903192, 2130903193, 2130903195, 2130903196, 2130903197, 2130903341, 2130903342, 2130903344, 2130903345, 2130903347};
    public static final int[] attrIdsLowerL0 = {2130903199};
    public static final int[] attrIdsLowerN0 = {16843016, 2130903202, 2130903203, 2130903204};
    /**
     * Holds seven small values, then a long sorted run of large ones ending at 2130904103.
     */
    public static final int[] attrIdsLowerO0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903208, 2130903209, 2130903213, 2130903214, 2130903217, 2130903218, 2130903219, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903232, 2130903233, 2130903234, 2130903236, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903448, 2130903555, 2130903569, 2130903573, 2130903918, 2130903935, 2130903943, 2130903953, 2130904093, 2130904103};
    public static final int[] attrIdsLowerD1 = {2130903207, 2130903228, 2130903229, 2130903230, 2130903933, 2130903965, 2130903966};
    public static final int[] attrIdsLowerE1 = {2130903583, 2130903585, 2130903586};
    public static final int[] attrIdsLowerF1 = {2130903241, 2130903244};
    public static final int[] attrIdsLowerI1 = {2130903242, 2130903758, 2130903934};
    public static final int[] attrIdsLowerM1 = {2130903256, 2130903257, 2130903258, 2130903348, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903477, 2130903539, 2130903783, 2130903923, 2130903925, 2130903998, 2130904133, 2130904135, 2130904136, 2130904143, 2130904146, 2130904149};
    public static final int[] attrIdsLowerN1 = {2130903641, 2130903642};
    public static final int[] attrIdsLowerO1 = {16843173, 16843551, 16844359, 2130903087, 2130903627};
    public static final int[] attrIdsLowerP1 = {16843015, 2130903179, 2130903189, 2130903190};
    /**
     * Holds 109 entries. Its large values include 2130903643 through 2130903693 with only
     * 2130903685 absent. That gap also appears in attrIdsLowerR1 and attrIdsLowerT1, while
     * 2130903685 itself appears in attrIdsLowerV1.
     */
    public static final int[] attrIdsLowerQ1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903139, 2130903140, 2130903141, 2130903201, 2130903331, 2130903411, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903836, 2130903837, 2130903880, 2130903887, 2130904176, 2130904178, 2130904191};
    public static final int[] attrIdsLowerR1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903139, 2130903140, 2130903141, 2130903201, 2130903328, 2130903331, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903635, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903696};
    public static final int[] attrIdsLowerS1 = {2130903333, 2130903891};
    /**
     * Differs from attrIdsLowerQ1 in only four values. It adds 16843189, 16843190 and 2130903395,
     * and lacks the final 2130904191. That gives 109 + 3 − 1 = 111 entries.
     */
    public static final int[] attrIdsLowerT1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903139, 2130903140, 2130903141, 2130903201, 2130903331, 2130903395, 2130903411, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903836, 2130903837, 2130903880, 2130903887, 2130904176, 2130904178};
    public static final int[] attrIdsLowerU1 = {2130903626, 2130903996};
    /**
     * Contains 2130903685, the value skipped inside the long runs of attrIdsLowerQ1,
     * attrIdsLowerR1 and attrIdsLowerT1.
     */
    public static final int[] attrIdsLowerV1 = {16842931, 2130903638, 2130903639, 2130903640, 2130903685, 2130903694, 2130903695};
    public static final int[] attrIdsLowerW1 = {2130903099, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903382, 2130903383};
    public static final int[] attrIdsLowerX1 = {2130903097, 2130903098, 2130903138, 2130903264, 2130903416, 2130903543, 2130903973, 2130904105};
    /**
     * Its single value 2130903432 also appears in several larger arrays, among them attrIdsLowerA,
     * attrIdsH and attrIdsJ1.
     */
    public static final int[] attrIdsLowerY1 = {2130903432};
    public static final int[] attrIdsLowerZ1 = {2130903255, 2130903432, 2130903470, 2130903471, 2130903555, 2130903953, 2130903957};
    public static final int[] attrIdsG1 = {2130903142, 2130903143};
    public static final int[] attrIdsJ1 = {16842766, 2130903119, 2130903120, 2130903154, 2130903432, 2130903448, 2130903485, 2130903486, 2130903555, 2130903567, 2130903782, 2130903900, 2130903918, 2130903935, 2130903943, 2130903953, 2130904184};
    /**
     * Its one entry equals index 0 of attrIdsG1, which adds 2130903143 after it.
     */
    public static final int[] attrIdsZ1 = {2130903142};
    public static final int[] attrIdsLowerB2 = {2130903615, 2130903705};
    public static final int[] attrIdsLowerC2 = {2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535};
    public static final int[] attrIdsLowerD2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903527, 2130903536, 2130903537, 2130903538, 2130904183};
    public static final int[] attrIdsLowerE2 = {16843017, 16843264, 2130903541};
    public static final int[] attrIdsLowerI2 = {16842755, 16842960, 16842961};
    /**
     * Equals attrIdsLowerI2 with its middle value 16842960 removed.
     */
    public static final int[] attrIdsLowerJ2 = {16842755, 16842961};
    public static final int[] attrIdsLowerK2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsLowerL2 = {16843173, 16844052};
    public static final int[] attrIdsLowerM2 = {2130903089, 2130903173, 2130903349, 2130903370, 2130903862, 2130903919, 2130903920, 2130903921, 2130904193};
    public static final int[] attrIdsLowerN2 = {2130903727, 2130903728, 2130903729, 2130903864, 2130903866, 2130903867, 2130903869, 2130903871};
    /**
     * Holds 18 entries. attrIdsM7 equals this array's indexes 1 through 11, that is, everything
     * from 16843552 up to 16843840 without the leading 16843551.
     */
    public static final int[] attrIdsLowerO2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903374, 2130903542, 2130903836, 2130903838, 2130904176, 2130904178};
    /**
     * Its first 16 entries match those of attrIdsLowerR2. The two arrays differ only in their last
     * four: 2130904195..2130904198 here against 2130904194..2130904197 there. Both have 20
     * entries.
     */
    public static final int[] attrIdsLowerP2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903374, 2130903542, 2130903836, 2130903838, 2130904176, 2130904178, 2130904195, 2130904196, 2130904197, 2130904198};
    public static final int[] attrIdsLowerQ2 = {2130903374, 2130903411, 2130903542, 2130903624, 2130903838, 2130903880, 2130903882, 2130903883, 2130903884, 2130903885, 2130903967, 2130904176};
    /**
     * It shares its 16-entry prefix with attrIdsLowerP2 and ends on the run starting at
     * 2130904194.
     */
    public static final int[] attrIdsLowerR2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903374, 2130903542, 2130903836, 2130903838, 2130904176, 2130904178, 2130904194, 2130904195, 2130904196, 2130904197};
    public static final int[] attrIdsLowerS2 = {2130903542, 2130903838, 2130903839, 2130903840, 2130903855, 2130903857, 2130903858, 2130904180, 2130904181, 2130904182};
    /**
     * The large run here skips both 2130903674 and 2130903685. The first appears in attrIdsV4, the
     * second in attrIdsLowerV1.
     */
    public static final int[] attrIdsLowerT2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903139, 2130903140, 2130903141, 2130903201, 2130903331, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903781, 2130903786, 2130903793, 2130903797};
    public static final int[] attrIdsLowerU2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903400, 2130903405, 2130903787, 2130903951};
    public static final int[] attrIdsLowerV2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdsLowerW2 = {2130903580, 2130903584, 2130904171};
    public static final int[] attrIdsLowerX2 = {16843436, 16843437};
    public static final int[] attrIdsLowerY2 = {2130903112, 2130903113, 2130903114, 2130903115, 2130903119};
    public static final int[] attrIdsLowerZ2 = {2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735};
    public static final int[] attrIdsA2 = {16843296, 16843916, 2130903424, 2130903960, 2130903961, 2130903962, 2130903963};
    public static final int[] attrIdsI2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903119, 2130903120, 2130903358, 2130903432, 2130903568, 2130903570, 2130903571, 2130903572, 2130903574, 2130903575, 2130903918, 2130903935, 2130903943, 2130903999, 2130904000, 2130904148};
    /**
     * attrIdsD3 (4 entries) and attrIdsD3Upper (13 entries) are separate fields with different
     * contents, despite the similar names.
     */
    public static final int[] attrIdsD3 = {16842766, 2130903206, 2130903933, 2130903966};
    public static final int[] attrIdsI3 = {16843277, 2130903119, 2130903384, 2130903385, 2130903386, 2130903387, 2130903851, 2130903907, 2130904209, 2130904210, 2130904211};
    public static final int[] attrIdsS3 = {16843191, 16843192, 16843193, 16843194, 2130903596, 2130903608, 2130903609, 2130903616, 2130903617, 2130903622};
    public static final int[] attrIdsD3Upper = {16843237, 2130903194, 2130903208, 2130903210, 2130903211, 2130903212, 2130903213, 2130903918, 2130903935, 2130903943, 2130903990, 2130903999, 2130904000};
    public static final int[] attrIdsO3 = {16843015, 2130903179, 2130903181, 2130903183, 2130903184, 2130903189, 2130903200, 2130903215, 2130903449, 2130903456, 2130904186};
    public static final int[] attrIdsZ3 = {2130903991, 2130903992};
    public static final int[] attrIdsLowerA4 = {2130903401, 2130903403, 2130903404, 2130903406, 2130903633};
    public static final int[] attrIdsLowerB4 = {2130903189, 2130904186};
    /**
     * These two values, 2130903935 and 2130903943, appear side by side in many other arrays, such
     * as attrIdsI, attrIdsJ and attrIdsP4. attrIdsE4Upper is a different array with six small
     * values.
     */
    public static final int[] attrIdsE4 = {2130903935, 2130903943};
    public static final int[] attrIdsLowerH4 = {2130904109, 2130904110, 2130904111, 2130904112, 2130904166, 2130904167, 2130904168};
    /**
     * attrIdsLowerP4 and attrIdsLowerT4 each have three entries and differ only at index 0:
     * 16843958 here, 16842804 there.
     */
    public static final int[] attrIdsLowerP4 = {16843958, 16844159, 2130903704};
    public static final int[] attrIdsLowerT4 = {16842804, 16844159, 2130903704};
    public static final int[] attrIdsLowerX4 = {2130903119, 2130903243, 2130903625};
    public static final int[] attrIdsLowerY4 = {2130903723, 2130903725, 2130903845, 2130904008, 2130904134};
    public static final int[] attrIdsE4Upper = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Holds 23 entries: thirteen small values, then ten large ones ending at 2130904156.
     */
    public static final int[] attrIdsF4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903334, 2130903574, 2130903575, 2130903853, 2130903949, 2130904156};
    public static final int[] attrIdsG4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903899, 2130904001};
    public static final int[] attrIdsH4 = {2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803};
    public static final int[] attrIdsI4 = {2130903092, 2130903411, 2130903835, 2130903837, 2130903880, 2130904176};
    public static final int[] attrIdsJ4 = {2130903856, 2130903859};
    public static final int[] attrIdsK4 = {2130903095, 2130903371, 2130903635, 2130903804, 2130903836, 2130903954};
    public static final int[] attrIdsL4 = {2130903388, 2130903636};
    public static final int[] attrIdsM4 = {2130904050, 2130904051, 2130904052};
    public static final int[] attrIdsN4 = {16843093, 16843097, 16843173, 2130903726, 2130903935};
    public static final int[] attrIdsO4 = {2130903076, 2130903119, 2130903432, 2130903594, 2130903595, 2130903600, 2130903601, 2130903605, 2130903606, 2130903607, 2130903619, 2130903620, 2130903621, 2130903622, 2130903630, 2130903788};
    public static final int[] attrIdsP4 = {2130903548, 2130903603, 2130903790, 2130903864, 2130903869, 2130903871, 2130903935, 2130903943};
    /**
     * Holds 36 entries, the last being 2130904157. Its small values occupy indexes 0 through 3.
     */
    public static final int[] attrIdsQ4 = {16842931, 16842964, 16842973, 16843039, 2130903157, 2130903403, 2130903404, 2130903422, 2130903432, 2130903548, 2130903595, 2130903597, 2130903599, 2130903600, 2130903601, 2130903602, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903618, 2130903620, 2130903622, 2130903623, 2130903788, 2130903935, 2130903943, 2130904002, 2130904003, 2130904004, 2130904005, 2130904157};
    public static final int[] attrIdsR4 = {2130903240, 2130904049};
    public static final int[] attrIdsS4 = {2130903408, 2130903409, 2130903410, 2130903703, 2130903777, 2130903785, 2130903841, 2130903849, 2130903860, 2130904158, 2130904159, 2130904160};
    public static final int[] attrIdsT4 = {16843126, 16843465, 2130903861};
    public static final int[] attrIdsU4 = {2130903987};
    public static final int[] attrIdsV4 = {16842972, 16843551, 2130903674, 2130903836, 2130904191};
    public static final int[] attrIdsW4 = {2130903758};
    public static final int[] attrIdsY4 = {2130903795, 2130904187};
    public static final int[] attrIdsZ4 = {2130903863, 2130903870};
    public static final int[] attrIdsLowerA5 = {16842948, 16842987, 16842993, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903637, 2130903917, 2130903972, 2130903978};
    public static final int[] attrIdsLowerC5 = {2130903589};
    public static final int[] attrIdsLowerD5 = {2130903149};
    public static final int[] attrIdsLowerF5 = {16842804, 16843087, 16843088, 2130903119, 2130903389, 2130903391, 2130903432, 2130903540, 2130903556, 2130903845, 2130903999, 2130904000, 2130904132};
    public static final int[] attrIdsLowerG5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091, 2130903102, 2130903109, 2130903119, 2130903245, 2130903326, 2130903390, 2130903545, 2130903548, 2130903556, 2130903576, 2130903634, 2130903903, 2130903904, 2130903926, 2130903927, 2130903928, 2130904006, 2130904015, 2130904185, 2130904192};
    public static final int[] attrIdsLowerH5 = {2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363};
    public static final int[] attrIdsLowerS5 = {2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903935, 2130903943, 2130903999, 2130904000};
    public static final int[] attrIdsLowerT5 = {16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903352, 2130903935, 2130903943};
    /**
     * Ends with 2130904171, which is also the last entry of attrIdsLowerW2.
     */
    public static final int[] attrIdsLowerZ5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903546, 2130903547, 2130903628, 2130903629, 2130903796, 2130904106, 2130904107, 2130904108, 2130904113, 2130904114, 2130904115, 2130904119, 2130904120, 2130904121, 2130904122, 2130904123, 2130904127, 2130904128, 2130904129, 2130904162, 2130904163, 2130904164, 2130904169, 2130904170, 2130904171};
    public static final int[] attrIdsA5 = {2130903969, 2130903970, 2130903971};
    public static final int[] attrIdsB5 = {16843039, 2130903074, 2130903093, 2130903116, 2130903119, 2130903120, 2130903432, 2130903778, 2130903935, 2130903943};
    public static final int[] attrIdsM5 = {16842930, 16843126, 16843131, 16843362, 2130903894};
    public static final int[] attrIdsN5 = {16842960, 2130903332};
    /**
     * Same contents as attrIdsLowerH, held in a separate array.
     */
    public static final int[] attrIdsO5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its one value 16843161 is the first entry of attrIdsLowerJ and the last entry of
     * attrIdsLowerI.
     */
    public static final int[] attrIdsP5 = {16843161};
    public static final int[] attrIdsQ5 = {2130903392};
    public static final int[] attrIdsR5 = {16843044, 16843045, 16843074, 2130903955, 2130903976, 2130904016, 2130904017, 2130904019, 2130904116, 2130904117, 2130904118, 2130904161, 2130904173, 2130904174};
    /**
     * Its single entry 2130904186 also ends attrIdsLowerB4 and attrIdsO3.
     */
    public static final int[] attrIdsS5 = {2130904186};
    public static final int[] attrIdsT5 = {16842754, 16842994, 16843087};
    /**
     * Holds 27 entries from 2130904020 to 2130904048. Only 2130904042 and 2130904045 are absent,
     * so a value's index is its offset from 2130904020 up to 2130904041. Past that point the index
     * is the offset minus one, or minus two past 2130904045.
     */
    public static final int[] attrIdsU5 = {2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904043, 2130904044, 2130904046, 2130904047, 2130904048};
    /**
     * Holds 16 entries: twelve small values, then four large ones.
     */
    public static final int[] attrIdsV5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903528, 2130903537, 2130904053, 2130904102};
    public static final int[] attrIdsLowerJ6 = {2130904097};
    /**
     * Begins with seven small values, then several runs of consecutive large values, such as
     * 2130903162 through 2130903172.
     */
    public static final int[] attrIdsLowerL6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903372, 2130903373, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903457, 2130903458, 2130903461, 2130903550, 2130903551, 2130903552, 2130903553, 2130903559, 2130903560, 2130903561, 2130903562, 2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903888, 2130903889, 2130903890, 2130903896, 2130903897, 2130903898, 2130903935, 2130903943, 2130903980, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130904012, 2130904013, 2130904014};
    public static final int[] attrIdsG7 = {16842804, 2130903446, 2130903447};
    public static final int[] attrIdsK7 = {16842927, 16843072, 2130903180, 2130903253, 2130903254, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903722, 2130903724, 2130903779, 2130903788, 2130903843, 2130903844, 2130903894, 2130904007, 2130904009, 2130904010, 2130904133, 2130904137, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904144, 2130904145};
    public static final int[] attrIdsL7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903119, 2130903952};
    /**
     * Every entry here is below 16850000, which is true of only some of the arrays, for example
     * attrIdsLowerH and attrIdsS7.
     */
    public static final int[] attrIdsM7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] attrIdsN7 = {16842960, 2130903108, 2130903329, 2130903330, 2130903427, 2130903636, 2130903833, 2130903880, 2130903979, 2130904175, 2130904177};
    public static final int[] attrIdsO7 = {2130903332, 2130903912, 2130903913, 2130903914, 2130903915};
    public static final int[] attrIdsP7 = {16842752, 16842970, 2130903865, 2130903868, 2130904104};
    public static final int[] attrIdsQ7 = {16842964, 2130903119, 2130903120};
    /**
     * Its single value 16842948 is also index 0 of attrIdsLowerQ1, attrIdsLowerR1, attrIdsLowerT1,
     * attrIdsLowerT2 and attrIdsLowerA5.
     */
    public static final int[] attrIdsR7 = {16842948};
    /**
     * Last field of the class. No array initializer refers to another field, so the textual order
     * of initialization does not affect any value, and all arrays exist once class initialization
     * completes.
     */
    public static final int[] attrIdsS7 = {16842960, 16842994, 16842995};
}
