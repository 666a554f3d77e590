/*
 * Holds two blocks of public static final values in one final class: int positions and the int
 * arrays of ids they are meant to select from, with no methods and no instance state. Every
 * position is a literal from 0 to 64, and many names share a value, so a value alone does not
 * identify a name and only picks an entry once paired with one array. The ids in every array run
 * in ascending order. The int positions are compile-time constants, so classes that read them get
 * the literal copied in when they are compiled and must be rebuilt after any change here. The
 * arrays are not constants and are read through their fields at run time.
 */
package app.resources;

// Styleable attribute indices and the attribute id arrays they index into
public final class ResourceIdTable
{
    //////////////////////////////////////////////
    //
    //attribute indices
    //
    //////////////////////////////////////////////
    public static final int       resIdA          =            3;
    /**
     * Position 37 is in range only for an array of 38 or more entries. Among the arrays below,
     * only resIdArrayO (42 entries) and resIdArrayX4 (65 entries) are that long. resIdArrayU1 ends
     * at position 36, so reading resIdArrayU1[37] would throw ArrayIndexOutOfBoundsException.
     */
    public static final int       resIdA0         =           37;
    public static final int       resIdA1         =           5;
    public static final int       resIdA2         =           2;
    public static final int       resIdA3         =           9;
    public static final int       resIdA4         =           19;
    public static final int       resIdA5         =           28;
    /**
     * resIdA through resIdN rise by one per letter, from 3 up to 16, so resIdB is 4. Each value is
     * its own literal, so editing one leaves the rest of the run unchanged.
     */
    public static final int       resIdB          =           4;
    /**
     * resIdA0 is 37 and resIdB0 jumps to 39. resIdC0 and resIdD0 then take 40 and 41, and 41 is
     * the last position of the 42-entry resIdArrayO.
     */
    public static final int       resIdB0         =           39;
    public static final int       resIdB1         =           6;
    public static final int       resIdB2         =           3;
    public static final int       resIdB3         =           10;
    public static final int       resIdB4         =           20;
    public static final int       resIdB5         =           29;
    public static final int       resIdC          =           5;
    public static final int       resIdC0         =           40;
    public static final int       resIdC1         =           7;
    public static final int       resIdC2         =           4;
    public static final int       resIdC4         =           21;
    public static final int       resIdC5         =           30;
    public static final int       resIdD          =           6;
    public static final int       resIdD0         =           41;
    /**
     * Names ending in 1 do not form one count. resIdA1 to resIdC1 hold 5 to 7, resIdD1 jumps to
     * 28, and resIdE1 to resIdH1 go on to 32.
     */
    public static final int       resIdD1         =           28;
    public static final int       resIdD2         =           6;
    /**
     * Many names here hold 0, such as resIdD3, resIdF0, resIdF3 and resIdN0. Java allows equal
     * constants, but two of them used as case labels in one switch would not compile, because case
     * values must differ.
     */
    public static final int       resIdD3         =           0;
    public static final int       resIdD4         =           22;
    public static final int       resIdD5         =           31;
    public static final int       resIdE          =           7;
    public static final int       resIdE1         =           29;
    public static final int       resIdE2         =           7;
    public static final int       resIdE4         =           23;
    public static final int       resIdE5         =           32;
    public static final int       resIdF          =           8;
    /**
     * resIdF0 opens a run from 0 to 6 that ends with resIdL0. resIdN0 then restarts at 0, so equal
     * values under the same suffix digit are common.
     */
    public static final int       resIdF0         =           0;
    public static final int       resIdF1         =           30;
    public static final int       resIdF2         =           8;
    public static final int       resIdF3         =           0;
    public static final int       resIdF4         =           24;
    public static final int       resIdF5         =           33;
    public static final int       resIdG          =           9;
    public static final int       resIdG0         =           1;
    public static final int       resIdG1         =           31;
    public static final int       resIdG2         =           9;
    public static final int       resIdG4         =           25;
    public static final int       resIdG5         =           34;
    public static final int       resIdH          =           10;
    public static final int       resIdH0         =           2;
    public static final int       resIdH1         =           32;
    public static final int       resIdH3         =           0;
    public static final int       resIdH5         =           35;
    public static final int       resIdI          =           11;
    public static final int       resIdI0         =           3;
    /**
     * resIdH1 is 32 and resIdI1 is 35, so the names ending in 1 skip 33 and 34 even within one
     * stretch of letters.
     */
    public static final int       resIdI1         =           35;
    public static final int       resIdI2         =           0;
    public static final int       resIdI3         =           1;
    public static final int       resIdI4         =           0;
    public static final int       resIdI5         =           36;
    public static final int       resIdJ          =           12;
    public static final int       resIdJ0         =           4;
    public static final int       resIdJ1         =           36;
    public static final int       resIdJ2         =           1;
    public static final int       resIdJ3         =           2;
    public static final int       resIdJ4         =           1;
    public static final int       resIdJ5         =           37;
    public static final int       resIdK          =           13;
    public static final int       resIdK0         =           5;
    public static final int       resIdK2         =           2;
    public static final int       resIdK3         =           3;
    public static final int       resIdK4         =           2;
    public static final int       resIdK5         =           38;
    public static final int       resIdL          =           14;
    public static final int       resIdL0         =           6;
    public static final int       resIdL1         =           0;
    public static final int       resIdL2         =           3;
    public static final int       resIdL3         =           4;
    public static final int       resIdL4         =           3;
    public static final int       resIdL5         =           39;
    public static final int       resIdM          =           15;
    public static final int       resIdM2         =           4;
    public static final int       resIdM3         =           5;
    public static final int       resIdM4         =           4;
    public static final int       resIdM5         =           40;
    public static final int       resIdN          =           16;
    public static final int       resIdN0         =           0;
    public static final int       resIdN1         =           0;
    public static final int       resIdN2         =           5;
    public static final int       resIdN3         =           6;
    public static final int       resIdN4         =           5;
    public static final int       resIdN5         =           41;
    /**
     * resIdO0 is 1, the same value as resIdO1, resIdG0 and resIdR0. Code that compares positions
     * by value cannot tell these names apart.
     */
    public static final int       resIdO0         =           1;
    public static final int       resIdO1         =           1;
    public static final int       resIdO2         =           6;
    public static final int       resIdO3         =           7;
    public static final int       resIdO4         =           6;
    public static final int       resIdO5         =           42;
    /**
     * A new run starts here. resIdP is 0, and each following letter adds one, up to resIdZ at 10.
     * resIdP therefore shares 0 with resIdSmallB, resIdSmallK and others.
     */
    public static final int       resIdP          =           0;
    public static final int       resIdP2         =           7;
    public static final int       resIdP3         =           8;
    public static final int       resIdP4         =           7;
    public static final int       resIdP5         =           43;
    public static final int       resIdQ          =           1;
    public static final int       resIdQ0         =           0;
    public static final int       resIdQ1         =           0;
    public static final int       resIdQ2         =           8;
    public static final int       resIdQ3         =           9;
    public static final int       resIdQ4         =           8;
    /**
     * Names ending in 5 rise by one per letter from resIdA5 at 28 to resIdZ5 at 53. Q is the
     * seventeenth letter, so resIdQ5 is 28 + 16 = 44.
     */
    public static final int       resIdQ5         =           44;
    public static final int       resIdR          =           2;
    public static final int       resIdR0         =           1;
    public static final int       resIdR1         =           1;
    public static final int       resIdR2         =           9;
    public static final int       resIdR4         =           9;
    public static final int       resIdR5         =           45;
    public static final int       resIdS          =           3;
    public static final int       resIdS0         =           2;
    public static final int       resIdS1         =           2;
    /**
     * resIdS3 drops back to 0 after resIdQ3 at 9. resIdS3 through resIdZ3 then run from 0 to 7.
     */
    public static final int       resIdS3         =           0;
    public static final int       resIdS4         =           10;
    public static final int       resIdS5         =           46;
    public static final int       resIdT          =           4;
    public static final int       resIdT2         =           0;
    public static final int       resIdT3         =           1;
    /**
     * resIdR4 to resIdS4 steps by one (9 to 10), but resIdS4, resIdT4 and resIdU4 step by two: 10,
     * 12, 14.
     */
    public static final int       resIdT4         =           12;
    public static final int       resIdT5         =           47;
    public static final int       resIdU          =           5;
    public static final int       resIdU0         =           0;
    public static final int       resIdU1         =           0;
    public static final int       resIdU2         =           1;
    public static final int       resIdU3         =           2;
    public static final int       resIdU4         =           14;
    public static final int       resIdU5         =           48;
    public static final int       resIdV          =           6;
    public static final int       resIdV0         =           1;
    public static final int       resIdV1         =           1;
    public static final int       resIdV3         =           3;
    public static final int       resIdV5         =           49;
    public static final int       resIdW          =           7;
    public static final int       resIdW0         =           2;
    public static final int       resIdW1         =           2;
    public static final int       resIdW2         =           0;
    public static final int       resIdW3         =           4;
    /**
     * resIdW4, resIdY4, resIdSmallB4, resIdSmallD4 and resIdSmallH4 all hold 0, and resIdZ4
     * follows with 1.
     */
    public static final int       resIdW4         =           0;
    public static final int       resIdW5         =           50;
    public static final int       resIdX          =           8;
    public static final int       resIdX0         =           3;
    public static final int       resIdX1         =           3;
    public static final int       resIdX2         =           1;
    public static final int       resIdX3         =           5;
    public static final int       resIdX5         =           51;
    public static final int       resIdY          =           9;
    public static final int       resIdY0         =           4;
    public static final int       resIdY3         =           6;
    public static final int       resIdY4         =           0;
    public static final int       resIdY5         =           52;
    public static final int       resIdZ          =           10;
    public static final int       resIdZ0         =           5;
    public static final int       resIdZ1         =           0;
    public static final int       resIdZ2         =           0;
    public static final int       resIdZ3         =           7;
    public static final int       resIdZ4         =           1;
    public static final int       resIdZ5         =           53;
    /**
     * resIdSmallA0 through resIdSmallZ0 rise by exactly one per letter, from 11 to 36, so
     * resIdSmallZ0 is 11 + 25. resIdA0 continues the count at 37.
     */
    public static final int       resIdSmallA0    =           11;
    public static final int       resIdSmallA1    =           6;
    public static final int       resIdSmallA3    =           1;
    /**
     * resIdSmallA5 to resIdSmallZ5 count from 2 to 27, and resIdA5 to resIdZ5 carry on from 28 to
     * 53. Together, the names ending in 5 cover 2 through 53 with no gap.
     */
    public static final int       resIdSmallA5    =           2;
    /**
     * resIdSmallA6 is 54, one past resIdZ5. resIdSmallB6 jumps to 57, and resIdSmallB6 through
     * resIdSmallI6 rise by one to 64.
     */
    public static final int       resIdSmallA6    =           54;
    /**
     * The lower-case-letter names without a digit restart at 0 several times. resIdSmallB to
     * resIdSmallI hold 0 to 7, and then resIdSmallK, resIdSmallN, resIdSmallV and resIdSmallX each
     * return to 0.
     */
    public static final int       resIdSmallB     =           0;
    public static final int       resIdSmallB0    =           12;
    public static final int       resIdSmallB1    =           7;
    public static final int       resIdSmallB2    =           0;
    public static final int       resIdSmallB4    =           0;
    public static final int       resIdSmallB5    =           3;
    public static final int       resIdSmallB6    =           57;
    public static final int       resIdSmallC     =           1;
    public static final int       resIdSmallC0    =           13;
    public static final int       resIdSmallC1    =           8;
    public static final int       resIdSmallC2    =           1;
    public static final int       resIdSmallC3    =           0;
    public static final int       resIdSmallC5    =           4;
    public static final int       resIdSmallC6    =           58;
    public static final int       resIdSmallD     =           2;
    public static final int       resIdSmallD0    =           14;
    public static final int       resIdSmallD1    =           9;
    public static final int       resIdSmallD2    =           2;
    public static final int       resIdSmallD3    =           1;
    public static final int       resIdSmallD4    =           0;
    public static final int       resIdSmallD5    =           5;
    public static final int       resIdSmallD6    =           59;
    public static final int       resIdSmallE     =           3;
    public static final int       resIdSmallE0    =           15;
    public static final int       resIdSmallE1    =           10;
    public static final int       resIdSmallE2    =           3;
    public static final int       resIdSmallE3    =           2;
    public static final int       resIdSmallE4    =           1;
    public static final int       resIdSmallE5    =           6;
    public static final int       resIdSmallE6    =           60;
    public static final int       resIdSmallF     =           4;
    public static final int       resIdSmallF0    =           16;
    public static final int       resIdSmallF1    =           11;
    public static final int       resIdSmallF2    =           4;
    public static final int       resIdSmallF4    =           2;
    public static final int       resIdSmallF5    =           7;
    public static final int       resIdSmallF6    =           61;
    public static final int       resIdSmallG     =           5;
    public static final int       resIdSmallG0    =           17;
    public static final int       resIdSmallG1    =           12;
    public static final int       resIdSmallG2    =           5;
    public static final int       resIdSmallG3    =           0;
    public static final int       resIdSmallG5    =           8;
    public static final int       resIdSmallG6    =           62;
    public static final int       resIdSmallH     =           6;
    public static final int       resIdSmallH0    =           18;
    public static final int       resIdSmallH1    =           13;
    public static final int       resIdSmallH2    =           6;
    public static final int       resIdSmallH3    =           1;
    public static final int       resIdSmallH4    =           0;
    public static final int       resIdSmallH5    =           9;
    public static final int       resIdSmallH6    =           63;
    public static final int       resIdSmallI     =           7;
    public static final int       resIdSmallI0    =           19;
    public static final int       resIdSmallI1    =           14;
    public static final int       resIdSmallI2    =           7;
    public static final int       resIdSmallI3    =           2;
    public static final int       resIdSmallI4    =           1;
    public static final int       resIdSmallI5    =           10;
    /**
     * 64 is the largest value in the position block. resIdArrayX4, with 65 entries, is the only
     * array below in which position 64 exists.
     */
    public static final int       resIdSmallI6    =           64;
    public static final int       resIdSmallJ0    =           20;
    public static final int       resIdSmallJ1    =           15;
    public static final int       resIdSmallJ2    =           8;
    public static final int       resIdSmallJ4    =           2;
    public static final int       resIdSmallJ5    =           11;
    public static final int       resIdSmallK     =           0;
    public static final int       resIdSmallK0    =           21;
    public static final int       resIdSmallK1    =           16;
    public static final int       resIdSmallK2    =           9;
    public static final int       resIdSmallK3    =           0;
    /**
     * resIdSmallK4 to resIdSmallZ4 rise from 3 to 18, and resIdA4 to resIdG4 continue from 19 to
     * 25. 25 is also the last position of the 26-entry resIdArrayG4.
     */
    public static final int       resIdSmallK4    =           3;
    public static final int       resIdSmallK5    =           12;
    /**
     * resIdSmallA6 to resIdSmallI6 lie between 54 and 64, but resIdSmallK6, resIdSmallL6 and
     * resIdSmallM6 hold 0, 1 and 2. A shared suffix digit therefore says nothing about the range
     * of a value.
     */
    public static final int       resIdSmallK6    =           0;
    public static final int       resIdSmallL     =           1;
    public static final int       resIdSmallL0    =           22;
    public static final int       resIdSmallL1    =           17;
    public static final int       resIdSmallL2    =           10;
    public static final int       resIdSmallL3    =           1;
    public static final int       resIdSmallL4    =           4;
    public static final int       resIdSmallL5    =           13;
    public static final int       resIdSmallL6    =           1;
    public static final int       resIdSmallM0    =           23;
    public static final int       resIdSmallM1    =           18;
    public static final int       resIdSmallM2    =           11;
    public static final int       resIdSmallM4    =           5;
    public static final int       resIdSmallM5    =           14;
    public static final int       resIdSmallM6    =           2;
    public static final int       resIdSmallN     =           0;
    public static final int       resIdSmallN0    =           24;
    public static final int       resIdSmallN1    =           19;
    public static final int       resIdSmallN2    =           12;
    public static final int       resIdSmallN3    =           0;
    public static final int       resIdSmallN4    =           6;
    public static final int       resIdSmallN5    =           15;
    public static final int       resIdSmallO     =           1;
    public static final int       resIdSmallO0    =           25;
    public static final int       resIdSmallO2    =           13;
    public static final int       resIdSmallO3    =           1;
    public static final int       resIdSmallO4    =           7;
    public static final int       resIdSmallO5    =           16;
    public static final int       resIdSmallP     =           2;
    public static final int       resIdSmallP0    =           26;
    public static final int       resIdSmallP1    =           0;
    public static final int       resIdSmallP2    =           14;
    public static final int       resIdSmallP3    =           2;
    public static final int       resIdSmallP4    =           8;
    public static final int       resIdSmallP5    =           17;
    public static final int       resIdSmallQ     =           3;
    public static final int       resIdSmallQ0    =           27;
    public static final int       resIdSmallQ1    =           1;
    public static final int       resIdSmallQ2    =           15;
    public static final int       resIdSmallQ4    =           9;
    public static final int       resIdSmallQ5    =           18;
    public static final int       resIdSmallR     =           4;
    public static final int       resIdSmallR0    =           28;
    public static final int       resIdSmallR2    =           16;
    public static final int       resIdSmallR3    =           0;
    public static final int       resIdSmallR4    =           10;
    public static final int       resIdSmallR5    =           19;
    public static final int       resIdSmallS     =           5;
    public static final int       resIdSmallS0    =           29;
    public static final int       resIdSmallS1    =           0;
    /**
     * resIdSmallR2 is 16 and resIdSmallS2 jumps to 19, so no name ending in 2 holds 17 or 18.
     */
    public static final int       resIdSmallS2    =           19;
    public static final int       resIdSmallS3    =           1;
    public static final int       resIdSmallS4    =           11;
    public static final int       resIdSmallS5    =           20;
    public static final int       resIdSmallT     =           6;
    public static final int       resIdSmallT0    =           30;
    public static final int       resIdSmallT1    =           1;
    public static final int       resIdSmallT2    =           20;
    public static final int       resIdSmallT3    =           2;
    public static final int       resIdSmallT4    =           12;
    public static final int       resIdSmallT5    =           21;
    public static final int       resIdSmallU0    =           31;
    public static final int       resIdSmallU3    =           3;
    public static final int       resIdSmallU4    =           13;
    public static final int       resIdSmallU5    =           22;
    public static final int       resIdSmallV     =           0;
    public static final int       resIdSmallV0    =           32;
    public static final int       resIdSmallV1    =           0;
    public static final int       resIdSmallV2    =           0;
    public static final int       resIdSmallV3    =           4;
    public static final int       resIdSmallV4    =           14;
    public static final int       resIdSmallV5    =           23;
    public static final int       resIdSmallW0    =           33;
    public static final int       resIdSmallW1    =           1;
    public static final int       resIdSmallW2    =           1;
    public static final int       resIdSmallW3    =           5;
    public static final int       resIdSmallW4    =           15;
    public static final int       resIdSmallW5    =           24;
    public static final int       resIdSmallX     =           0;
    public static final int       resIdSmallX0    =           34;
    public static final int       resIdSmallX1    =           2;
    public static final int       resIdSmallX2    =           2;
    public static final int       resIdSmallX3    =           6;
    public static final int       resIdSmallX4    =           16;
    public static final int       resIdSmallX5    =           25;
    public static final int       resIdSmallY     =           1;
    public static final int       resIdSmallY0    =           35;
    public static final int       resIdSmallY1    =           3;
    public static final int       resIdSmallY3    =           7;
    public static final int       resIdSmallY4    =           17;
    public static final int       resIdSmallY5    =           26;
    public static final int       resIdSmallZ     =           2;
    public static final int       resIdSmallZ0    =           36;
    public static final int       resIdSmallZ1    =           4;
    public static final int       resIdSmallZ2    =           1;
    public static final int       resIdSmallZ3    =           8;
    public static final int       resIdSmallZ4    =           18;
    /**
     * resIdSmallZ5 ends the position block at 27, one below resIdA5, which is where the two halves
     * of the run ending in 5 join.
     */
    public static final int       resIdSmallZ5    =           27;
    //////////////////////////////////////////////
    //
    //attribute id arrays
    //
    //////////////////////////////////////////////
    public static final int[]        resIdArrayA     = { 16842964, 16843919, 16844096, 2130969039, 2130969060, 2130969341, 2130969342, 2130969747 };
    /**
     * Two ids, so only positions 0 and 1 are valid. Like every array here, its values are in
     * ascending order, and placing a new id in order keeps that pattern.
     */
    public static final int[]        resIdArrayJ     = { 2130969328, 2130969329 };
    /**
     * Seven ids, so positions 0 through 6 are in range. Reading position 7 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[]        resIdArrayM     = { 2130968682, 2130968692, 2130968694, 2130969175, 2130969414, 2130969516, 2130969956 };
    /**
     * A single id, so only position 0 is valid. resIdArrayK1, resIdArrayY1, resIdArrayC3,
     * resIdArrayE3, resIdArrayA4 and resIdArrayV4 are also one-element arrays.
     */
    public static final int[]        resIdArrayU     = { 2130969217 };
    /**
     * Eighteen ids, with positions 0 to 17. Its two smaller values come first because of the
     * ascending order. 2130969666 and 2130969669 sit at positions 16 and 17 here.
     */
    public static final int[]        resIdArrayW     = { 16843039, 16843840, 2130968690, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130969155, 2130969529, 2130969531, 2130969532, 2130969535, 2130969666, 2130969669 };
    /**
     * Forty-two ids, with positions 0 to 41. resIdA0 to resIdD0 (37 to 41) fall inside this range,
     * while 42 (resIdO5) does not. 2130969666 sits at position 37 here, not 16 as in resIdArrayW.
     */
    public static final int[]        resIdArrayO     = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968821, 2130968822, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968843, 2130968844, 2130968845, 2130968847, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969051, 2130969166, 2130969178, 2130969182, 2130969622, 2130969666, 2130969669, 2130969699, 2130969838, 2130969847 };
    /**
     * Seven ids. 2130969662 is at position 4 here but at position 1 in resIdArrayU2, and
     * 2130969706 ends both arrays.
     */
    public static final int[]        resIdArrayE0    = { 2130968820, 2130968839, 2130968840, 2130968841, 2130969662, 2130969705, 2130969706 };
    public static final int[]        resIdArrayM0    = { 2130968866, 2130968869 };
    /**
     * Three ids. Its middle value, 2130969406, is the only entry of resIdArrayC3, at position 1
     * here and position 0 there.
     */
    public static final int[]        resIdArrayP0    = { 2130968867, 2130969406, 2130969663 };
    /**
     * Twenty ids, with positions 0 to 19. Seven of them, 2130969062 to 2130969068, are consecutive
     * and fill positions 3 to 9.
     */
    public static final int[]        resIdArrayT0    = { 2130968881, 2130968882, 2130968944, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969071, 2130969151, 2130969419, 2130969633, 2130969635, 2130969748, 2130969874, 2130969876, 2130969877, 2130969887 };
    public static final int[]        resIdArrayO1    = { 2130969258, 2130969259 };
    /**
     * Two ids. The first, 2130968699, is also the only entry of resIdArrayK1.
     */
    public static final int[]        resIdArrayR1    = { 2130968699, 2130968700 };
    /**
     * Thirty-seven ids, with positions 0 to 36. The 21 consecutive values 2130969083 to 2130969103
     * fill positions 7 to 27, and 2130969666 sits at position 33.
     */
    public static final int[]        resIdArrayU1    = { 16842766, 2130968690, 2130968691, 2130968713, 2130969039, 2130969051, 2130969078, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969166, 2130969176, 2130969417, 2130969589, 2130969622, 2130969666, 2130969669, 2130969699, 2130969952 };
    public static final int[]        resIdArrayK1    = { 2130968699 };
    public static final int[]        resIdArrayM1    = { 2130969231, 2130969349 };
    /**
     * Three ids: two from the smaller value range, followed by 2130969152.
     */
    public static final int[]        resIdArrayP1    = { 16843017, 16843264, 2130969152 };
    /**
     * Four consecutive ids, from 2130968683 to 2130968686, at positions 0 to 3.
     */
    public static final int[]        resIdArrayT1    = { 2130968683, 2130968684, 2130968685, 2130968686 };
    public static final int[]        resIdArrayY1    = { 16843296 };
    /**
     * Twenty-one ids. It starts with 16842964, as resIdArrayA does, and holds 2130969666 at
     * position 17. The same id sits at a different position in each array, so a position fitted to
     * one array picks a different id, or none, in another.
     */
    public static final int[]        resIdArrayA2    = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968690, 2130968691, 2130968953, 2130969039, 2130969177, 2130969179, 2130969180, 2130969181, 2130969183, 2130969184, 2130969622, 2130969666, 2130969669, 2130969750, 2130969751 };
    public static final int[]        resIdArrayU2    = { 2130968819, 2130969662, 2130969706 };
    public static final int[]        resIdArrayY2    = { 16843277, 2130968979, 2130968980, 2130968981, 2130968982, 2130969515, 2130969608, 2130969983, 2130969984, 2130969985 };
    /**
     * Ten ids. Its first four, 16843191 to 16843194, also appear in resIdArrayA2, but at positions
     * 1 to 4 there and 0 to 3 here.
     */
    public static final int[]        resIdArrayH2    = { 16843191, 16843192, 16843193, 16843194, 2130969215, 2130969224, 2130969225, 2130969232, 2130969233, 2130969237 };
    /**
     * Holds the same two values as resIdArrayV2. Because they are separate array objects,
     * resIdArrayS2 == resIdArrayV2 is false while Arrays.equals on them is true.
     */
    public static final int[]        resIdArrayS2    = { 2130968748, 2130969953 };
    public static final int[]        resIdArrayV2    = { 2130968748, 2130969953 };
    /**
     * 2130969666 is at position 0 here, 16 in resIdArrayW, 37 in resIdArrayO, 33 in resIdArrayU1,
     * 17 in resIdArrayA2 and 55 in resIdArrayX4.
     */
    public static final int[]        resIdArrayY2B   = { 2130969666, 2130969669 };
    /**
     * Three ids. resIdArrayF3 below shares the last two, 16844159 and 2130969348, and differs only
     * in its first entry.
     */
    public static final int[]        resIdArrayB3    = { 16843958, 16844159, 2130969348 };
    public static final int[]        resIdArrayF3    = { 16842804, 16844159, 2130969348 };
    public static final int[]        resIdArrayJ3    = { 2130968868, 2130969240 };
    public static final int[]        resIdArrayM3B   = { 2130969509, 2130969755, 2130969875 };
    /**
     * Eleven ids, with positions 0 to 10. Its value 2130969237 is also the last entry of
     * resIdArrayH2.
     */
    public static final int[]        resIdArrayQ3    = { 2130968690, 2130969039, 2130969214, 2130969219, 2130969220, 2130969223, 2130969235, 2130969236, 2130969237, 2130969244, 2130969424 };
    public static final int[]        resIdArrayC3    = { 2130969406 };
    public static final int[]        resIdArrayE3    = { 2130968706 };
    /**
     * Ten ids that count up by one from 2130968948, except for a step of two between 2130968952
     * and 2130968954.
     */
    public static final int[]        resIdArrayG3    = { 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958 };
    /**
     * Eight ids. 2130968690 sits at position 4 here and also appears in resIdArrayW, resIdArrayU1,
     * resIdArrayA2 and resIdArrayQ3.
     */
    public static final int[]        resIdArrayR3    = { 16843039, 2130968616, 2130968644, 2130968687, 2130968690, 2130968691, 2130969039, 2130969412 };
    /**
     * A single id, equal to the second entry of both resIdArrayS2 and resIdArrayV2.
     */
    public static final int[]        resIdArrayA4    = { 2130969953 };
    /**
     * Three ids, all from the smaller value range, which no other three-entry array here shows.
     */
    public static final int[]        resIdArrayC4    = { 16842754, 16842994, 16843087 };
    /**
     * Twenty-six ids, with positions 0 to 25. The values rise by one except for steps over
     * 2130969780 and 2130969791.
     */
    public static final int[]        resIdArrayG4    = { 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969792, 2130969793, 2130969794 };
    /**
     * Sixteen ids, with positions 0 to 15. The first twelve come from the smaller value range and
     * the last four from the larger one.
     */
    public static final int[]        resIdArrayH4    = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969140, 2130969149, 2130969808, 2130969842 };
    public static final int[]        resIdArrayV4    = { 2130969840 };
    /**
     * Sixty-five ids, the longest array here, with positions 0 to 64. 2130969666 and 2130969669
     * sit at positions 55 and 56.
     */
    public static final int[]        resIdArrayX4    = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969061, 2130969161, 2130969162, 2130969163, 2130969164, 2130969169, 2130969170, 2130969171, 2130969172, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969562, 2130969563, 2130969564, 2130969585, 2130969586, 2130969587, 2130969666, 2130969669, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969759, 2130969760, 2130969761 };
    /**
     * Three ids. Its first value, 16842804, also starts resIdArrayO and resIdArrayF3.
     */
    public static final int[]        resIdArrayJ6    = { 16842804, 2130969049, 2130969050 };
};
