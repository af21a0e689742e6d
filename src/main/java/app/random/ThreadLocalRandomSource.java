package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomProviderBase;

public final class ThreadLocalRandomSource extends RandomProviderBase {
    @Override
    public final Random getRandom() {
        // Each thread gets its own instance, so the returned Random should not be handed to or
        // shared with other threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
