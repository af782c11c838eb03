/*
 * Builds a full-screen feedback page in a ConstraintLayout: an icon above a title, an optional
 * description, an action button and an optional footer, each placed by its own constraint object.
 * Screen tracking runs first when the model has a gaScreen value. The title is tied to the parent
 * and the other items hang off it or off the footer: the icon sits above the title, the
 * description between title and button, and the button on the footer's top, so FooterView must
 * always bind the footer reference.
 */
package com.obdario.base.ui.compose.common.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.trackScreenView
import com.obdario.base.ui.compose.patternlib.image.ObdarioImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun FeedbackScreen(
    uiModel: FeedbackViewUiModel,
    onButtonClick: () -> Unit,
) {
    // Runs on each composition of this function while gaScreen is non-null; a null value skips
    // tracking.
    uiModel.gaScreen?.let { trackScreenView(it, "FeedbackScreen.kt") }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(ObdarioThemeV2.colors.primarySecondWhite)
    ) {
        // All five references are created even when the description or footer content is absent;
        // an unused description reference simply gets no composable.
        val (icon, title, description, button, footer) = createRefs()

        ObdarioImage(
            uiModel.icon,
            Modifier.constrainAs(icon, IconConstraints(title))
        )

        Text(
            modifier = Modifier.constrainAs(title, TitleConstraints),
            style = ObdarioThemeV2.typography.heading4,
            text = uiModel.title.getMessage(),
            textAlign = TextAlign.Center,
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
        )

        // With no description, nothing is placed between title and button, and the button's
        // position does not depend on it.
        uiModel.description?.let {
            Text(
                modifier = Modifier.constrainAs(description, DescriptionConstraints(title, button)),
                style = ObdarioThemeV2.typography.body1Regular,
                text = it.getMessage(),
                textAlign = TextAlign.Center,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )
        }

        // The 16dp horizontal padding comes on top of the ComposeDimens.large side margins set by
        // ButtonConstraints.
        ObdarioButtonLarge(
            uiModel.buttonText.getMessage().text,
            onButtonClick,
            Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(button, ButtonConstraints(footer)),
        )

        // Must run in every case, because ButtonConstraints links to footer.top and needs that
        // reference placed.
        FooterView(uiModel, footer)
    }
}

/**
 * Draws the footer block from footerUiModel, or a zero-size spacer in the same spot when it is
 * null, so the footer reference is always bound near the parent's bottom.
 */
@Composable
private fun ConstraintLayoutScope.FooterView(
    model: FeedbackViewUiModel,
    footerRef: ConstrainedLayoutReference,
) {
    val footer = model.footerUiModel
    if (footer != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(footerRef) {
                    // Only the bottom is anchored, so the column grows upward from
                    // ComposeDimens.large above the parent's bottom and pushes the button up by
                    // its height.
                    bottom.linkTo(parent.bottom, margin = ComposeDimens.large)
                    start.linkTo(parent.start, margin = ComposeDimens.large)
                    end.linkTo(parent.end, margin = ComposeDimens.large)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gap above the divider; the divider itself is inset ComposeDimens.xLarge on each
            // side.
            Spacer(modifier = Modifier.height(ComposeDimens.medium))

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeDimens.xLarge),
                color = ObdarioThemeV2.colors.disabledGrayscale600,
            )

            Text(
                modifier = Modifier
                    .padding(top = ComposeDimens.large)
                    .align(Alignment.CenterHorizontally),
                style = ObdarioThemeV2.typography.body1Regular,
                text = footer.title.getMessage(),
                textAlign = TextAlign.Center,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            )
            Spacer(modifier = Modifier.height(ComposeDimens.small))
            Text(
                modifier = Modifier
                    .padding(horizontal = ComposeDimens.large)
                    .align(Alignment.CenterHorizontally),
                style = ObdarioThemeV2.typography.body2Regular,
                text = footer.body.getMessage(),
                textAlign = TextAlign.Center,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            )
        }
    } else {
        // A zero size with the same links leaves footer.top at ComposeDimens.large above the
        // parent's bottom, which is where the button then rests.
        Spacer(
            modifier = Modifier
                .size(0.dp)
                .constrainAs(footerRef) {
                    bottom.linkTo(parent.bottom, margin = ComposeDimens.large)
                    start.linkTo(parent.start, margin = ComposeDimens.large)
                    end.linkTo(parent.end, margin = ComposeDimens.large)
                },
        )
    }
}
