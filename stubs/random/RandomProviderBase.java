package random;

import java.util.Random;

/* Stand-in for the Kotlin runtime's platform random base: a source of a java.util.Random. */
public abstract class RandomProviderBase {
    public abstract Random getRandom();
}
