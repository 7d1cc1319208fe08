package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

internal inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

internal inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = this.readLock()

    // When no write lock is held, this thread's read locks are released before taking
    // the write lock and reacquired afterwards.
    var readHoldCount = 0
    if (writeHoldCount == 0) {
        readHoldCount = this.readHoldCount
        repeat(readHoldCount) { readLock.unlock() }
    }

    val writeLock = this.writeLock()
    writeLock.withLock {
        try {
            return action()
        } finally {
            repeat(readHoldCount) { readLock.lock() }
        }
    }
}

internal inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    return readLock().withLock { action() }
}
