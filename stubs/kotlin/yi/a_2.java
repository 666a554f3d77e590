// Facade: a name the code uses for kotlin.random.AbstractPlatformRandom (c is getImpl); it extends the real one.
package yi;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public abstract class a_2 extends AbstractPlatformRandom {
    /** AbstractPlatformRandom.getImpl */
    public abstract Random c();

    @Override
    public Random getImpl() {
        return c();
    }
}
