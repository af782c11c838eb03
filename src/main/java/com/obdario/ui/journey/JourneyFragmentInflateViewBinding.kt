/*
 * Exposes FragmentJourneyBinding.inflate as a three-argument function object. Callers that expect
 * a binding factory can then inflate the journey layout from an inflater, an optional parent and
 * an attach-to-parent flag.
 */
package com.obdario.ui.journey

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obdario.databinding.FragmentJourneyBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object JourneyFragmentInflateViewBinding :
    FunctionReferenceImpl(3, FragmentJourneyBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/obdario/databinding/FragmentJourneyBinding;", 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentJourneyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentJourneyBinding {
        return FragmentJourneyBinding.inflate(inflater, parent, attachToParent)
    }
}
