package app.activity.result

import kotlin.random.Random

/**
 * Picks a random request code between 65536 and [Int.MAX_VALUE].
 */
object RequestCodeGenerator: () -> Int {
    override fun invoke(): Int {
        // The result spans 0..2147418111; adding 65536 ends exactly at Int.MAX_VALUE.
        return Random.Default.nextInt(2147418112) + 65536
    }
}
