/*
 * Looks up an Executor bound under one of four qualifiers in a ComponentLookup and wraps it in an
 * ExecutorDispatcher. The integer kind fixed at construction is the only thing that varies. The
 * container does the lookup by a ProviderInfo pairing a qualifier with the Executor type. The
 * factory only picks the qualifier and wraps the result.
 */
package app.utils

import components.InstanceFactory
import components.ProviderInfo

import container.ComponentLookup

import coroutines.ExecutorDispatcher

import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.UiThread

import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : InstanceFactory<Any> {

    fun createDispatcher(container: ComponentLookup): ExecutorDispatcher {
        // kind 0 selects Background, 1 Lightweight, 2 Blocking and 3 UiThread; 4 to 6 repeat 0 to
        // 2, and 7 or any value outside 0 to 6, negatives included, ends in the UiThread branch.
        return when (kind) {
            0 -> container.get(ProviderInfo(Background::class.java, Executor::class.java))
            1 -> container.get(ProviderInfo(Lightweight::class.java, Executor::class.java))
            2 -> container.get(ProviderInfo(Blocking::class.java, Executor::class.java))
            3 -> container.get(ProviderInfo(UiThread::class.java, Executor::class.java))
            4 -> container.get(ProviderInfo(Background::class.java, Executor::class.java))
            5 -> container.get(ProviderInfo(Lightweight::class.java, Executor::class.java))
            6 -> container.get(ProviderInfo(Blocking::class.java, Executor::class.java))
            else -> container.get(ProviderInfo(UiThread::class.java, Executor::class.java))
        }.let { ExecutorDispatcher(it) }
    }

    /**
     * Each call builds a new ExecutorDispatcher, so two calls give distinct dispatchers even when
     * the container returns the same executor.
     */
    override fun create(container: ComponentLookup): Any {
        return createDispatcher(container)
    }

    /**
     * One shared factory for each kind from 0 to 7; fifthExecutor through seventhExecutor resolve
     * the same qualifiers as firstExecutor through thirdExecutor.
     */
    companion object {
        @JvmField
        val firstExecutor = ExecutorFactory(0)

        @JvmField
        val secondExecutor = ExecutorFactory(1)

        @JvmField
        val thirdExecutor = ExecutorFactory(2)

        @JvmField
        val fourthExecutor = ExecutorFactory(3)

        @JvmField
        val fifthExecutor = ExecutorFactory(4)

        @JvmField
        val sixthExecutor = ExecutorFactory(5)

        @JvmField
        val seventhExecutor = ExecutorFactory(6)

        @JvmField
        val eighthExecutor = ExecutorFactory(7)
    }
}
