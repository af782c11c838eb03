package com.obdario.domain.cms

import com.obdario.data.cms.onboard_menu.model.LocalMedia
import com.obdario.data.cms.onboard_menu.model.MenuFood
import com.obdario.data.cms.onboard_menu.model.OnboardMenu

/** A stored onboard menu with each of its items and the item's image kept on the device. */
class OnBoardMenuGetResult(val menu: OnboardMenu, val items: List<OnBoardMenuItemWithMedia>)

/** A menu item and its stored image, null when none was saved. */
class OnBoardMenuItemWithMedia(val item: MenuFood, val localMedia: LocalMedia?)
