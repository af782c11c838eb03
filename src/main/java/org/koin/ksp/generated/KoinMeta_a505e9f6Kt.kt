/*
 * Declares an empty class, KoinMeta_a505e9f6Kt, with no members or behavior.
 */
package org.koin.ksp.generated

class KoinMeta_a505e9f6Kt
