package com.obdario.data.common.utils

sealed class Either<out L, out R> {

    data class Left<out L>(val l: L) : Either<L, Nothing>()
    data class Right<out R>(val r: R) : Either<Nothing, R>()

    fun right(r: @UnsafeVariance R) = Right(r)
    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>
    /**
     * Throws ClassCastException when called on a Right; check isLeft first.
     */
    val leftValue get() = (this as Left).l
    /**
     * Throws ClassCastException when called on a Left; check isRight first.
     */
    val rightValue get() = (this as Right).r

    /** The value of [ifLeft] or [ifRight], whichever side this holds. */
    inline fun <T> fold(ifLeft: (L) -> T, ifRight: (R) -> T): T =
        if (isLeft) ifLeft(leftValue) else ifRight(rightValue)
}

/** Runs [action] with the value when this is a Right. */
inline fun <L, R> Either<L, R>.onSuccess(action: (R) -> Unit): Either<L, R> = also { if (it is Either.Right) action(it.r) }

/** Runs [action] with the value when this is a Left. */
inline fun <L, R> Either<L, R>.onFailure(action: (L) -> Unit): Either<L, R> = also { if (it is Either.Left) action(it.l) }
