/*
 * Empty class in Koin's generated package that declares no members.
 */
package org.koin.ksp.generated

class KoinMeta_a26401c7Kt
