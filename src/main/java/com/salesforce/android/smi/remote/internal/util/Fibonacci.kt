/*
 * Returns the nth Fibonacci number by tail recursion; n=3 steps (0,1)→(1,1)→(1,2) and returns 2.
 */
package com.salesforce.android.smi.remote.internal.util

import androidx.annotation.CheckResult

@CheckResult
internal tailrec fun fibonacci(n: Int, a: Int = 0, b: Int = 1): Int =
   when (n) {
      0 -> a
      1 -> b
      else -> fibonacci(n - 1, b, (a + b))
   }
