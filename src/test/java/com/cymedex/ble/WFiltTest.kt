package com.cymedex.ble

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** wFilt's transforms: the iterative FFT and the windowed self-correlation. */
class WFiltTest {
    @Test(timeout = 5000)
    fun iterativeFftGivesTheRecursiveSpectrum() {
        val x = DoubleArray(8) { Math.sin(it * 0.7) + it % 3 }
        val re = x.copyOf(); val im = DoubleArray(8)
        val wre = x.copyOf(); val wim = DoubleArray(8)
        wFilt.fft(re, im)
        wFilt.wufft(wre, wim)
        assertArrayEquals(re, wre, 1e-9)
        assertArrayEquals(im, wim, 1e-9)
    }

    @Test
    fun selfCorrelationFillsEveryLagUpToTheLast() {
        // a constant signal correlates fully with itself at every lag, st through nd
        val y = wFilt.self_cor(DoubleArray(20) { 1.0 }, 5, 2, 6)
        assertTrue(y.all { row -> row.size == 5 && row.all { it == 1.0 } })
    }
}
