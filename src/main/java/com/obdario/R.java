package com.obdario;

public final class R {

    public static final class anim {

        public static int bottom_sheet_hide = 2130771980;

        public static int bottom_sheet_show = 2130771981;

        public static int fast_from_right = 2130771998;

        public static int fast_right_in = 0;

        public static int hold = 2130772001;

        public static int hold_slow = 2130772002;

        public static int scroll_to_bottom_widget_hide = 2130772022;

        public static int scroll_to_bottom_widget_show = 2130772023;

        public static int slide_down = 2130772024;

        public static int slide_down_slow = 2130772025;

        public static int slide_in_from_left = 2130772026;

        public static int slide_in_from_right = 2130772027;

        public static int slide_out_to_left = 2130772028;

        public static int slide_out_to_right = 2130772029;

        public static int slide_up = 2130772030;

        public static int slide_up_slow = 2130772031;
    }

    public static final class attr {

    }

    public static final class color {

        public static int acadia = 2131034137;

        public static int basicCardGlare = 0;

        public static int basicCardMain = 0;

        public static int black = 0;

        public static int black_alpha_40 = 0;

        public static int darkGray = 0;

        public static int digiCardGold = 0;

        public static int dimGray = 0;

        public static int dirtyPink = 0;

        public static int error900 = 2131034232;

        public static int field_tint_colors_error = 2131034236;

        public static int field_tint_colors_selected = 2131034237;

        public static int field_tint_colors_unselected = 2131034238;

        public static int galleryGray = 0;

        public static int gold = 0;

        public static int goldCardGlare = 0;

        public static int goldCardMain = 0;

        public static int gray = 0;

        public static int grayscale200 = 2131034242;

        public static int grayscale600 = 2131034244;

        public static int halfDarkBlue = 0;

        public static int heather50opacity30 = 2131034245;

        public static int heather700 = 2131034246;

        public static int juniorCardGlare = 0;

        public static int juniorCardMain = 0;

        public static int lemon = 0;

        public static int lightGray = 0;

        public static int mediumGray = 0;

        public static int nero = 0;

        public static int nordicBlue = 0;

        public static int nordicBlue100 = 2131035074;

        public static int nordicBlue300 = 2131035076;

        public static int nordicBlue400 = 2131035077;

        public static int nordicBlue50 = 2131035078;

        public static int nordicBlue900 = 2131035080;

        public static int opacity28Gold = 0;

        public static int opacity28Nero = 0;

        public static int opacity28Silver = 0;

        public static int opacity50White = 2131035084;

        public static int opacity60White = 2131035085;

        public static int opacity70White = 2131035086;

        public static int pictonBlue = 0;

        public static int platinumCardGlare = 0;

        public static int platinumCardMain = 0;

        public static int plumPurple = 0;

        public static int plumoEnd = 0;

        public static int plumoStart = 0;

        public static int plusPlatinum = 0;

        public static int rouge = 0;

        public static int silver = 0;

        public static int silverCardGlare = 0;

        public static int silverCardMain = 0;

        public static int snow = 0;

        public static int snow_a75 = 0;

        public static int tanGreen = 0;

        public static int tealBlue = 0;

        public static int transparent = 2131035333;

        public static int uglyPurple = 0;

        public static int white = 2131035336;

        public static int white_alpha = 2131035337;

        public static int white_alpha_29 = 0;

        public static int white_alpha_72 = 0;
    }

    public static final class dimen {

        public static int boarding_pass_aztec_code_size = 2131099743;

        public static int booking_flow_alert_height = 2131099745;

        public static int booking_flow_contact_us_height = 2131099746;

        public static int booking_flow_error_button_height = 2131099747;

        public static int bottom_sheet_body_item_default_height = 2131099748;

        public static int login_member_number_field_max_field_dimension = 2131099841;

        public static int main_navigation_bar_height = 0;

        public static int menu_journey_content_overflow_margin = 0;

        public static int menu_journey_group_margin = 0;

        public static int menu_min_offset = 0;

        public static int menu_width = 0;

        public static int padding_default = 2131100709;

        public static int padding_large = 2131100711;

        public static int padding_xx_small = 2131100718;

        public static int profile_tier_benefit_margin = 0;

        public static int profile_transaction_row_padding = 0;

        public static int seat_map_margins_4_columns = 2131100725;

        public static int seat_map_margins_4_columns_default = 2131100726;

        public static int seat_map_margins_6_columns = 2131100727;

        public static int seat_map_margins_6_columns_default = 2131100728;

        public static int seat_map_margins_8_9_columns = 2131100729;

        public static int seat_map_margins_8_9_columns_default = 2131100730;

        public static int terminal_map_close_button_hit_margin = 2131100743;

        public static int timeline_height = 2131100753;

        public static int timeline_line_bottom_y = 2131100754;

        public static int timeline_line_top_y = 2131100755;

        public static int timeline_line_width = 2131100756;

        public static int top_bar_height = 0;
    }

    public static final class drawable {

        public static int aircraft_horizontal = 2131165352;

        public static int airplane_small = 2131165353;

        public static int airport = 2131165354;

        public static int alert = 2131165355;

        public static int alert_triangle = 2131165358;

        public static int arrow_right = 2131165361;

        public static int arrow_right_black = 0;

        public static int back_arrow = 0;

        public static int baggage_with_tag = 2131165364;

        public static int bg_nordicblue50_rad8 = 2131165374;

        public static int bg_opacity50_white_rad8 = 2131165376;

        public static int business_class_hero_image = 2131165388;

        public static int business_class_seat = 2131165389;

        public static int button_bg = 2131165390;

        public static int button_bg_blue = 0;

        public static int button_bg_blue_gray = 0;

        public static int button_bg_white = 2131165393;

        public static int button_bg_white_blue_borders = 0;

        public static int button_round_corner_shape = 0;

        public static int button_round_corner_shape_heather = 2131165395;

        public static int check_in_block = 2131165396;

        public static int check_mark_heather = 2131165397;

        public static int checkbox_selected_white = 2131165398;

        public static int checkin_fail = 0;

        public static int checkin_success = 0;

        public static int close_delete = 2131165401;

        public static int connecting_flight = 2131165423;

        public static int cursor = 2131165425;

        public static int delayed = 2131165426;

        public static int delete = 2131165427;

        public static int departure_gate = 2131165428;

        public static int extra_bag_hero_image = 2131165440;

        public static int fplus_basic_card = 0;

        public static int fplus_gold_card = 0;

        public static int fplus_junior_card = 0;

        public static int fplus_lumo_card = 0;

        public static int fplus_platinum_card = 0;

        public static int fplus_silver_card = 0;

        public static int global_bg_640x1136px = 0;

        public static int ic_arrow_up = 0;

        public static int ic_basic_junior = 0;

        public static int ic_chat = 0;

        public static int ic_customer_service_more = 0;

        public static int ic_default = 0;

        public static int ic_domestic_flights = 0;

        public static int ic_emerald = 0;

        public static int ic_external_link = 0;

        public static int ic_gold = 0;

        public static int ic_google_pay = 0;

        public static int ic_guest_finnairid = 0;

        public static int ic_icon_lounge_blue = 0;

        public static int ic_info = 0;

        public static int ic_minus_disabled = 0;

        public static int ic_minus_enabled = 0;

        public static int ic_obdario_emblem_blue = 0;

        public static int ic_obdario_emblem_grey = 0;

        public static int ic_obdario_emblem_white = 0;

        public static int ic_platinum = 0;

        public static int ic_platinum_lumo = 0;

        public static int ic_plus_disabled = 0;

        public static int ic_plus_enabled = 0;

        public static int ic_qr_code = 0;

        public static int ic_qr_code_white = 0;

        public static int ic_ruby = 0;

        public static int ic_sapphire = 0;

        public static int ic_shopping = 0;

        public static int ic_silver = 0;

        public static int ic_world_map = 0;

        public static int icon_benefit_wifi = 0;

        public static int icon_benefits = 0;

        public static int icon_benefits_chair = 0;

        public static int icon_benefits_checkin = 0;

        public static int icon_benefits_extrabag = 0;

        public static int icon_benefits_lounge = 0;

        public static int icon_bookflight = 0;

        public static int icon_checkin = 0;

        public static int icon_customerservice = 0;

        public static int icon_finnairplus = 0;

        public static int icon_fplus = 0;

        public static int icon_offers = 0;

        public static int icon_reserveseat = 0;

        public static int icon_security = 0;

        public static int menu_item = 0;

        public static int obdario_default_login_bg = 2131165442;

        public static int obdario_plus = 2131165443;

        public static int obdario_plus_basic = 0;

        public static int obdario_plus_gold = 0;

        public static int obdario_plus_junior = 0;

        public static int obdario_plus_silver = 0;

        public static int obdario_preorder_meal = 2131165446;

        public static int fplus_lumo_detail_background = 2131165447;

        public static int global_destination_img = 2131165448;

        public static int google_wallet = 2131165449;

        public static int ic_alert = 2131165453;

        public static int ic_alert_white = 2131165455;

        public static int ic_arrow_down = 2131165457;

        public static int ic_arrow_right = 2131165458;

        public static int ic_avios_white_new = 2131165463;

        public static int ic_barcode_placeholder = 2131165467;

        public static int ic_calendar = 2131165472;

        public static int ic_check_mark_round_white = 2131165482;

        public static int ic_checkbox_empty_32dp_white = 2131165486;

        public static int ic_class_offer_waitlist_blue = 2131165494;

        public static int ic_close_blue = 2131165498;

        public static int ic_cta_onboard_menu = 2131165501;

        public static int ic_dangerous_goods = 2131165503;

        public static int ic_departure = 2131165505;

        public static int ic_external_link_white = 2131165511;

        public static int ic_f_plus = 2131165512;

        public static int ic_obdario_emblem = 2131165513;

        public static int ic_obdario_emblem_white_small = 2131165517;

        public static int ic_food_drink = 2131165519;

        public static int ic_fplus_card_basic_and_guest_tier_bg = 2131165520;

        public static int ic_fplus_card_gold_tier_bg = 2131165521;

        public static int ic_fplus_card_junior_tier_bg = 2131165522;

        public static int ic_fplus_card_platinum_tier_bg = 2131165523;

        public static int ic_fplus_card_silver_tier_bg = 2131165524;

        public static int ic_headphones_nordicblue900_transparent_bg = 2131165526;

        public static int ic_infant = 2131165528;

        public static int ic_launcher_google_play = 2131165536;

        public static int ic_lounge = 2131165539;

        public static int ic_magazine_nordicblue900_transparent_bg = 2131165543;

        public static int ic_minus_nordicblue900 = 2131165545;

        public static int ic_minus_transparent_nordicblue300 = 2131165546;

        public static int ic_minus_white_nordicblue900 = 2131165547;

        public static int ic_oneworld_avios = 2131165555;

        public static int ic_oneworld_emerald_avios = 2131165557;

        public static int ic_oneworld_ruby_avios = 2131165559;

        public static int ic_oneworld_sapphire_avios = 2131165561;

        public static int ic_passenger = 2131165564;

        public static int ic_pax_with_infant = 2131165568;

        public static int ic_people = 2131165569;

        public static int ic_plane_nordicblue900_transparent_bg = 2131165572;

        public static int ic_plus_nordicblue900 = 2131165573;

        public static int ic_plus_transparent_nordicblue300 = 2131165574;

        public static int ic_plus_white_nordicblue900 = 2131165575;

        public static int ic_plus_white_only = 2131165576;

        public static int ic_qr_code_placeholder = 2131165579;

        public static int ic_radio_btn_active = 2131165580;

        public static int ic_radio_btn_active_removable = 2131165581;

        public static int ic_radio_btn_inactive = 2131165582;

        public static int ic_seat_economy = 2131165585;

        public static int ic_unavailable_seat = 2131165591;

        public static int ic_user = 2131165592;

        public static int ic_wifi_nordicblue900_transparent_bg = 2131165593;

        public static int icon_airport_location = 2131165596;

        public static int icon_boarding_pass = 2131165599;

        public static int icon_oneworld = 2131165602;

        public static int im_hero_priority = 2131165606;

        public static int im_hero_wifi = 2131165607;

        public static int im_placeholder_ancillary_hero = 2131165608;

        public static int info = 2131165610;

        public static int info_white = 2131165611;

        public static int meal_list_separator = 2131165640;

        public static int meal_placeholder_big = 2131165641;

        public static int meal_white = 2131165643;

        public static int my_trips_fallback_bg = 2131165683;

        public static int offer_lounge_banner = 2131165698;

        public static int onboard_wifi = 2131165699;

        public static int one = 2131165700;

        public static int page_indicator = 2131165703;

        public static int placeholder_collect_avios = 2131165708;

        public static int placeholder_gold_card = 2131165709;

        public static int placeholder_world = 2131165710;

        public static int plus = 2131165711;

        public static int privacy_image = 2131165714;

        public static int progressbar_basic = 0;

        public static int progressbar_gold = 0;

        public static int progressbar_platinum = 0;

        public static int progressbar_silver = 0;

        public static int qrcode = 2131165715;

        public static int radio_button_blue = 0;

        public static int radio_button_blue_selected = 0;

        public static int seat_reservation_hero_image = 2131165721;

        public static int seatmap_facility_division = 2131165722;

        public static int seatmap_facility_exit_left = 2131165723;

        public static int seatmap_facility_exit_right = 2131165724;

        public static int seatmap_facility_galley = 2131165725;

        public static int seatmap_facility_shadow_seat_down = 2131165726;

        public static int seatmap_facility_shadow_seat_up = 2131165727;

        public static int seatmap_facility_wc = 2131165728;

        public static int seatmap_facility_wing = 2131165729;

        public static int seatmap_seat_bassinet = 2131165730;

        public static int seatmap_seat_bassinet_disabled = 0;

        public static int seatmap_seat_bassinet_highlighted = 0;

        public static int seatmap_seat_comfort = 2131165731;

        public static int seatmap_seat_economy_comfort = 0;

        public static int seatmap_seat_economy_comfort_disabled = 0;

        public static int seatmap_seat_economy_comfort_highlighted = 0;

        public static int seatmap_seat_exit = 2131165732;

        public static int seatmap_seat_exit_disabled = 0;

        public static int seatmap_seat_exit_highlighted = 0;

        public static int seatmap_seat_extra_legroom = 2131165733;

        public static int seatmap_seat_extra_legroom_disabled = 0;

        public static int seatmap_seat_extra_legroom_highlighted = 0;

        public static int seatmap_seat_front_cabin = 0;

        public static int seatmap_seat_front_cabin_disabled = 0;

        public static int seatmap_seat_front_cabin_hightlighted = 0;

        public static int seatmap_seat_front_row = 2131165734;

        public static int seatmap_seat_front_row_disabled = 0;

        public static int seatmap_seat_front_row_highlighted = 0;

        public static int seatmap_seat_highlighted = 2131165735;

        public static int seatmap_seat_pre_selected = 2131165736;

        public static int seatmap_seat_preferred = 2131165737;

        public static int seatmap_seat_preferred_disabled = 0;

        public static int seatmap_seat_preferred_hightlighted = 0;

        public static int seatmap_seat_premium = 2131165738;

        public static int seatmap_seat_regular = 2131165739;

        public static int seatmap_seat_regular_disabled = 0;

        public static int seatmap_seat_regular_highlighted = 0;

        public static int seatmap_seat_selected = 0;

        public static int seatmap_seat_selected_highlighted = 0;

        public static int security = 2131165740;

        public static int slide_button_bg = 2131165746;

        public static int slide_button_bg_disabled = 2131165747;

        public static int slide_mask = 2131165748;

        public static int snacks = 2131165789;

        public static int sports_golf = 2131165791;

        public static int swipe_thumb_background = 2131165796;

        public static int swipe_thumb_disabled_background = 2131165797;

        public static int tab_selector = 0;

        public static int tab_selector_white_bg = 0;

        public static int three = 2131165804;

        public static int top_banner_economy = 0;

        public static int top_banner_economy_comfort = 2131165808;

        public static int top_line = 2131165809;

        public static int top_line_break = 2131165810;

        public static int train = 2131165811;

        public static int two = 2131165813;

        public static int welcome_onboard = 2131165814;

        public static int wifi_offline = 2131165816;
    }

    public static final class id {

        public static int TierProgressContainer = 0;

        public static int acceptButton = 2131296272;

        public static int accountGraph = 2131296306;

        public static int actionAreaButtonIcon = 2131296310;

        public static int actionAreaButtonLabel = 2131296311;

        public static int actionAreaCheckinNotAvailableInstructions = 0;

        public static int actionAreaMobileBoardingPassNotValidInstructions = 0;

        public static int actionArea_idTag = 2131296308;

        public static int actionArea_typeTag = 2131296309;

        public static int actionButton = 2131296312;

        public static int actionContainer = 2131296313;

        public static int actionGuestToContactUsFragment = 2131296316;

        public static int actionGuestToSettingsFragment = 2131296317;

        public static int actionProfileToBenefitsFragment = 2131296318;

        public static int actionProfileToProfileFragment = 2131296320;

        public static int actionProfileToSettingsFragment = 2131296321;

        public static int actionProfileToTransactionFragment = 2131296322;

        public static int actionToAddJourneyFragment = 2131296323;

        public static int actionToBoundFragment = 2131296324;

        public static int actionToJourneyFragment = 2131296325;

        public static int action_boundFragment_to_AncillaryFragment = 2131296334;

        public static int action_boundFragment_to_MealsFragment = 2131296335;

        public static int action_boundFragment_to_NordicSkyFragment = 2131296336;

        public static int action_boundFragment_to_SeatFragment = 2131296337;

        public static int action_boundFragment_to_amadeusCheckInFragment = 2131296338;

        public static int action_boundFragment_to_boardingPassFragment = 2131296339;

        public static int action_boundFragment_to_boundFragment = 2131296340;

        public static int action_boundFragment_to_cancelBooking = 2131296341;

        public static int action_boundFragment_to_mobileCheckInFragment = 2131296342;

        public static int action_boundFragment_to_nonSchengenFragment = 2131296343;

        public static int action_boundFragment_to_purchasedMealFragment = 2131296344;

        public static int action_boundFragment_to_travelClassUpgradeFragment = 2131296345;

        public static int action_journeyFragment_to_amadeusCheckInFragment = 2131296350;

        public static int action_journeyFragment_to_boardingPassFragment = 2131296351;

        public static int action_journeyFragment_to_mealsFragment = 2131296352;

        public static int action_journeyFragment_to_mobileCheckInFragment = 2131296353;

        public static int action_journeyFragment_to_nonSchengenFragment = 2131296354;

        public static int action_journeyFragment_to_purchasedMealFragment = 2131296355;

        public static int action_journeyFragment_to_seatFragment = 2131296356;

        public static int action_mobileCheckInFragment_to_editPassengerDetailsFragment = 2131296359;

        public static int action_myJourneysFragment_to_amadeusCheckInFragment = 2131296363;

        public static int action_myJourneysFragment_to_boardingPassFragment = 2131296364;

        public static int action_myJourneysFragment_to_businessUpgradeFragment = 2131296365;

        public static int action_myJourneysFragment_to_mealsFragment = 2131296366;

        public static int action_myJourneysFragment_to_mobileCheckInFragment = 2131296367;

        public static int action_myJourneysFragment_to_nonSchengenFragment = 2131296368;

        public static int action_myJourneysFragment_to_seatFragment = 2131296369;

        public static int action_myTripsFragment_to_amadeusCheckInFragment = 2131296370;

        public static int action_myTripsFragment_to_boardingPassFragment = 2131296371;

        public static int action_myTripsFragment_to_businessUpgradeFragment = 2131296372;

        public static int action_myTripsFragment_to_mealsFragment = 2131296373;

        public static int action_myTripsFragment_to_mobileCheckInFragment = 2131296374;

        public static int action_myTripsFragment_to_myJourneysFragment = 2131296375;

        public static int action_myTripsFragment_to_nonSchengenCheckInFragment = 2131296376;

        public static int action_myTripsFragment_to_seatFragment = 2131296377;

        public static int action_purchasedMealFragment_to_mealDetailsFragment = 2131296378;

        public static int action_seatFragment_to_seatDescriptionFragment = 2131296379;

        public static int addAJourneyBookingReferenceField = 0;

        public static int addAJourneyBookingReferenceHintTv = 0;

        public static int addAJourneyBookingReferenceLabel = 0;

        public static int addAJourneyButton = 0;

        public static int addAJourneyContainer = 0;

        public static int addAJourneyFamilyNameField = 0;

        public static int addAJourneyFamilyNameHintTv = 0;

        public static int addAJourneyFamilyNameLabel = 0;

        public static int addAJourneyMain = 0;

        public static int addAJourneyScreenInstructionsTv = 0;

        public static int addAJourneyView = 0;

        public static int addAJourneyWithLastNamePageContainer = 0;

        public static int addJourney = 2131296385;

        public static int addJourneyFragment = 2131296386;

        public static int addToGoogleWallet = 2131296387;

        public static int additionalFoodDescription = 2131296388;

        public static int additionalInfo = 2131296389;

        public static int additionalItems = 2131296390;

        public static int additionalSections = 2131296391;

        public static int additionalSectionsComposeContainer = 2131296392;

        public static int airlineCode = 2131296402;

        public static int airlineLabel = 2131296403;

        public static int airportInformation = 2131296404;

        public static int airportNamesLinearLayout = 2131296405;

        public static int airport_arrow = 2131296406;

        public static int alertMessage = 2131296407;

        public static int alertTitle = 2131296408;

        public static int amadeusCheckInFragment = 2131296413;

        public static int amountValue = 0;

        public static int ancillariesRecycler = 2131296414;

        public static int ancillaryHeaderView = 2131296416;

        public static int ancillaryImage = 0;

        public static int appFeedbackDescription = 0;

        public static int appFeedbackHeader = 0;

        public static int appFeedbackItem = 0;

        public static int appFeedbackLabelApp = 0;

        public static int appFeedbackLabelOther = 0;

        public static int appVersionLabel = 2131296423;

        public static int arrivalAirportCode = 2131296425;

        public static int arrivalAirportName = 2131296426;

        public static int arrivalTerminal = 2131296427;

        public static int arrow = 2131296428;

        public static int assignSeatButton = 2131296430;

        public static int availableAwardPoints = 0;

        public static int awardPointsContainer = 0;

        public static int aztecCode = 2131296440;

        public static int aztecCodeHolder = 2131296441;

        public static int backButton = 2131296442;

        public static int bagDropTime_and_baggage_desc_view = 0;

        public static int baggageSustainabilityInfo = 0;

        public static int baggage_carryOnBagsRow = 0;

        public static int baggage_checkedBagsRow = 0;

        public static int baggage_desc = 0;

        public static int baggage_extraBagsRow = 0;

        public static int baggage_personalItems = 0;

        public static int baggage_sportsEquipment = 0;

        public static int baggage_table = 0;

        public static int baggage_unknown = 0;

        public static int barrier = 2131296443;

        public static int benefits = 2131296448;

        public static int benefitsContainer = 2131296449;

        public static int bg_end = 2131296452;

        public static int bg_start = 2131296453;

        public static int birthDateLabel = 2131296455;

        public static int birthDateSection = 2131296456;

        public static int birthDateValue = 2131296457;

        public static int birthday = 2131296458;

        public static int birthdayLabel = 2131296459;

        public static int bizUpgradeAmenityKitDescription = 0;

        public static int boarding = 2131296462;

        public static int boardingPass_positionTagId = 2131296463;

        public static int bodyContainer = 2131296465;

        public static int bodyText = 2131296466;

        public static int bookAFlightButton = 0;

        public static int bookAFlightView = 0;

        public static int bookTripText = 0;

        public static int bookingButton = 2131296467;

        public static int bookingFlowAddJourneyPassengerList = 2131296468;

        public static int bookingFragment = 2131296469;

        public static int bookingGraph = 2131296470;

        public static int bookingRef = 2131296471;

        public static int booking_flow_alert_cancel = 2131296472;

        public static int booking_flow_alert_content = 2131296473;

        public static int booking_flow_alert_ok = 2131296474;

        public static int booking_flow_button = 2131296475;

        public static int booking_flow_cs_call = 2131296476;

        public static int booking_flow_cs_cancel = 2131296477;

        public static int booking_flow_cs_content = 2131296478;

        public static int booking_flow_cs_title = 2131296479;

        public static int booking_flow_offline_container = 2131296480;

        public static int booking_flow_offline_iv = 2131296481;

        public static int booking_flow_offline_title = 2131296482;

        public static int booking_flow_retry_button = 0;

        public static int bottomLine = 0;

        public static int bottomSeparator = 2131296484;

        public static int bottomSheetBodyText = 2131296485;

        public static int bottomSheetButtonDivider = 2131296486;

        public static int bottomSheetContainer = 2131296487;

        public static int bottomSheetHeaderSubtitle = 2131296488;

        public static int bottomSheetHeaderTitle = 2131296489;

        public static int bottom_guideline = 0;

        public static int bottom_navigation = 2131296490;

        public static int btnAddJourney = 2131296501;

        public static int btnAddToCalendar = 2131296502;

        public static int btnBookFLights = 0;

        public static int btnCancelBooking = 2131296503;

        public static int btnChangeFlights = 2131296504;

        public static int btnCheckInOnline = 2131296505;

        public static int btnClose = 2131296506;

        public static int btnContinue = 2131296507;

        public static int btnExpandCollapse = 0;

        public static int btnLogin = 0;

        public static int btnMinus = 2131296509;

        public static int btnModifyCheckInPurchaseSeat = 2131296510;

        public static int btnPlus = 2131296511;

        public static int btnPrivacyPolicy = 2131296512;

        public static int btnReloadBookingFlow = 2131296513;

        public static int btnSelect = 2131296514;

        public static int btnShowBookingIncludes = 2131296515;

        public static int btnSingleActionClose = 2131296516;

        public static int btnTermsAndConditions = 2131296517;

        public static int bubbleTip = 2131296518;

        public static int bubbleTipHolder = 2131296519;

        public static int businessUpgradeBannerInfo = 0;

        public static int businessUpgradeBenefits = 0;

        public static int businessUpgradeDisclaimer = 0;

        public static int businessUpgradeOffer = 0;

        public static int businessUpgradeOfferNEW = 0;

        public static int businessUpgradePassengerList = 0;

        public static int businessUpgradePurchaseView = 0;

        public static int button = 2131296520;

        public static int buttonAddContactDetails = 2131296521;

        public static int buttonClose = 2131296522;

        public static int buttonCopyDetails = 2131296523;

        public static int buttonCta = 2131296524;

        public static int buttonDecrement = 0;

        public static int buttonEditContactDetails = 2131296525;

        public static int buttonFeedback = 2131296526;

        public static int buttonIncrement = 0;

        public static int buttonNegative = 2131296527;

        public static int buttonOlderCheckIn = 2131296528;

        public static int buttonPositive = 2131296530;

        public static int buttonSaveDetails = 2131296531;

        public static int buttonSummerDestinations = 0;

        public static int buttonTryAgain = 2131296532;

        public static int callButton = 0;

        public static int callContactInformation = 0;

        public static int callContactMoreInformation = 0;

        public static int callCustomerService = 0;

        public static int callCustomerServiceDescription = 0;

        public static int callCustomerServiceHeader = 0;

        public static int callCustomerServicePlus = 0;

        public static int callCustomerServiceSectionLabel = 0;

        public static int callSectionLabel = 0;

        public static int cancelBookingInfo = 2131296536;

        public static int cancelContainer = 2131296537;

        public static int cancelSeatSelectionsButton = 2131296538;

        public static int cardHolderText = 0;

        public static int cardHolderTitle = 0;

        public static int cardImageView = 2131296543;

        public static int cardNumberText = 0;

        public static int cardView = 0;

        public static int carryOnBags = 0;

        public static int carryOnIcon = 2131296546;

        public static int cbPassenger = 2131296548;

        public static int center_vertical_guideline = 0;

        public static int changeBookingInfo = 2131296558;

        public static int charFieldInput = 2131296559;

        public static int charFieldLeftSeparator = 0;

        public static int charFieldRightSeparator = 0;

        public static int checkInFeedbackView = 0;

        public static int checkInFeedbackViewHolder = 2131296561;

        public static int checkInHeader = 2131296562;

        public static int checkInStepsRecyclerView = 2131296563;

        public static int checkInWebView = 2131296564;

        public static int checkedBagIcon = 2131296567;

        public static int checkedBags = 0;

        public static int checkoutFragment = 2131296568;

        public static int checkoutWebView = 2131296569;

        public static int circularProgressBar = 0;

        public static int circularProgressLayout = 0;

        public static int clIncludedItems = 2131296572;

        public static int claimItem = 0;

        public static int close = 2131296578;

        public static int closeButton = 0;

        public static int codeImage = 0;

        public static int composeContainer = 2131296584;

        public static int composeContentContainer = 2131296585;

        public static int compose_view = 2131296587;

        public static int confirmDetailsButton = 2131296590;

        public static int confirmationCheckbox = 2131296592;

        public static int confirmationView = 2131296593;

        public static int consentsSaveButton = 0;

        public static int contactCustomerCenterItem = 0;

        public static int contactCustomerServiceDescription = 0;

        public static int contactCustomerServiceHeader = 0;

        public static int contactCustomerServiceLabelTier = 0;

        public static int contactServiceCenter = 0;

        public static int contactTitle = 2131296596;

        public static int contactUsBtn = 0;

        public static int contactUsDescription = 0;

        public static int contactUsHeader = 0;

        public static int contactUsImg = 0;

        public static int contactView = 0;

        public static int container = 0;

        public static int contentContainer = 2131296601;

        public static int contentRecycler = 2131296603;

        public static int contentWrapper = 0;

        public static int continueAsGuest = 0;

        public static int continueButton = 2131296605;

        public static int continueCheckInButton = 2131296606;

        public static int continueToPaymentButton = 2131296607;

        public static int cookieConsentDescriptionLabel = 2131296609;

        public static int cookiePolicyLink = 2131296610;

        public static int country = 2131296614;

        public static int countryCode = 2131296615;

        public static int countryLabel = 2131296616;

        public static int ctaButton = 2131296618;

        public static int ctaContainer = 2131296619;

        public static int ctaLink = 2131296620;

        public static int currencyPointsSeparator = 2131296621;

        public static int currentAmount = 2131296622;

        public static int customerServiceTvBtn = 0;

        public static int departure = 2131296640;

        public static int departureAirportCode = 2131296641;

        public static int departureAirportName = 2131296642;

        public static int departureArrivalCities = 2131296643;

        public static int departureDate = 2131296644;

        public static int departureTerminal = 2131296645;

        public static int departureTime = 2131296646;

        public static int description = 2131296648;

        public static int descriptionLabel = 2131296649;

        public static int descriptionRefund = 2131296650;

        public static int descriptionTextView = 2131296651;

        public static int design_bottom_sheet = 0;

        public static int destinationImage = 2131296657;

        public static int destinations = 2131296658;

        public static int detailCardBackground = 0;

        public static int disclaimer = 2131296672;

        public static int disclaimerTitle = 2131296673;

        public static int discoverButton = 0;

        public static int discoverDestinationImage = 0;

        public static int discoverLocationLabel = 0;

        public static int discoverPrice = 0;

        public static int discoverPriceFromLabel = 0;

        public static int discoverView = 0;

        public static int dismissArea = 2131296676;

        public static int divider = 2131296677;

        public static int divider2 = 2131296678;

        public static int drag_handle = 2131296687;

        public static int ecoComfMoreRoomDescription = 0;

        public static int ecoConfSeatPointsValue = 0;

        public static int ecoConfSeatPriceValue = 0;

        public static int ecoConfSeatValueSeparator = 0;

        public static int economyComfortSeatsInfoButton = 0;

        public static int economyScrollView = 0;

        public static int economySeatDescriptionList = 2131296694;

        public static int economySeatHeroInfo = 2131296695;

        public static int economySeatSelectionOffer = 0;

        public static int economySeatsInfoButton = 0;

        public static int editPassengerDetailsFragment = 2131296698;

        public static int editTravelPreferencesFragment = 2131296699;

        public static int email = 2131296703;

        public static int emailCustomerServicePlus = 0;

        public static int emailHint = 2131296704;

        public static int emailLabel = 2131296705;

        public static int emailValue = 2131296706;

        public static int embeddedScrollView = 2131296708;

        public static int emitterView = 0;

        public static int error = 0;

        public static int errorMessage = 2131296719;

        public static int errorScreenCountries = 2131296721;

        public static int errorScreenJoin = 2131296722;

        public static int etLastName = 2131296725;

        public static int etRecLoc = 2131296726;

        public static int expandCollapseButton = 2131296728;

        public static int expandableLayoutContainer = 0;

        public static int expandableViewContainer = 0;

        public static int expandableWidgetContainer = 0;

        public static int expiryDate = 0;

        public static int expiryDateTitle = 0;

        public static int externalCheckIn = 0;

        public static int externalCheckin = 0;

        public static int extraBagBannerInfo = 0;

        public static int extraBagFlightList = 0;

        public static int extraBagLoadingOverlay = 0;

        public static int extraBagOffer = 0;

        public static int extraBagTitle = 0;

        public static int extraSectionItemList = 2131296735;

        public static int extra_bag_scroll_view = 0;

        public static int fPlusLogo = 0;

        public static int fPlusNumber = 0;

        public static int fPlusNumberError = 0;

        public static int fPlusNumberLabel = 0;

        public static int fPlusTitle = 2131296737;

        public static int fadeOverlay = 2131296739;

        public static int fareClass = 2131296740;

        public static int feedbackConfirmationButton = 0;

        public static int feedbackDescriptionLabel = 0;

        public static int feedbackExtraActionButton = 0;

        public static int feedbackHeader = 0;

        public static int feedbackIcon = 0;

        public static int feedbackRightsContent = 0;

        public static int feedbackRightsDivider = 0;

        public static int feedbackRightsTitle = 0;

        public static int feedbackTitle = 2131296741;

        public static int firstName = 2131296747;

        public static int firstNameHint = 2131296748;

        public static int firstNameLabel = 2131296749;

        public static int firstSectionLabel = 2131296750;

        public static int flight = 2131296757;

        public static int flightActionButton = 2131296758;

        public static int flightAllowanceWrapper = 2131296759;

        public static int flightDate = 2131296760;

        public static int flightDestination = 0;

        public static int flightDetailWrapper = 0;

        public static int flightDetailsLinearLayout = 2131296761;

        public static int flightErrorView = 2131296762;

        public static int flightInfo = 2131296763;

        public static int flightInformationAddExtraBag = 0;

        public static int flightInformationAircraft = 2131296764;

        public static int flightInformationBagDropTime = 0;

        public static int flightInformationBookingRef = 2131296765;

        public static int flightInformationCheckInButton = 2131296766;

        public static int flightInformationCheckInCancelButton = 2131296767;

        public static int flightInformationCheckInOpenStatus = 2131296768;

        public static int flightInformationCheckInStatus = 2131296769;

        public static int flightInformationCheckInStatusLabel = 2131296770;

        public static int flightInformationCheckInStatusWrapper = 2131296771;

        public static int flightInformationDepartureDate = 2131296772;

        public static int flightInformationFlightTime = 2131296773;

        public static int flightInformationFlightTimeSection = 2131296774;

        public static int flightInformationLabel = 2131296775;

        public static int flightInformationModifyCheckInButton = 2131296776;

        public static int flightInformationOperatedBy = 2131296777;

        public static int flightInformationPaxData = 2131296778;

        public static int flightInformationPreferredSeat = 2131296779;

        public static int flightInformationPreorderMeals = 2131296780;

        public static int flightInformationShowBoardingPassButton = 2131296781;

        public static int flightInformationSpecialDiet = 2131296782;

        public static int flightInformationTravelClass = 2131296783;

        public static int flightInformation_add_to_calendar = 0;

        public static int flightInformation_aircraft = 0;

        public static int flightInformation_bookingRef = 0;

        public static int flightInformation_checkInButton = 0;

        public static int flightInformation_checkInOpenStatus = 0;

        public static int flightInformation_checkInStatus = 0;

        public static int flightInformation_checkInStatusLabel = 0;

        public static int flightInformation_checkInStatusWrapper = 0;

        public static int flightInformation_flightTime = 0;

        public static int flightInformation_flightTimeSection = 0;

        public static int flightInformation_operatedBy = 0;

        public static int flightInformation_paxData = 0;

        public static int flightInformation_preferredSeat = 0;

        public static int flightInformation_preorderMeals = 0;

        public static int flightInformation_showBoardingPassButton = 0;

        public static int flightInformation_specialDiet = 0;

        public static int flightInformation_travelClass = 0;

        public static int flightSeatList = 2131296784;

        public static int flightStripe = 2131296785;

        public static int flightStripeContainer = 2131296786;

        public static int flightSummary = 2131296787;

        public static int flightSummaryWrapper = 2131296788;

        public static int flightTitle = 2131296789;

        public static int flightViaCity = 2131296790;

        public static int flightViewErrorHeading = 2131296791;

        public static int flightViewErrorInstruction = 2131296792;

        public static int flightsRecycler = 2131296793;

        public static int flightsToNextTierProgress = 0;

        public static int flyerLabel = 2131296796;

        public static int flyerValue = 2131296797;

        public static int forThisFlightLabel = 2131296798;

        public static int fplusField = 2131296800;

        public static int fplusHint = 2131296801;

        public static int fplusLabel = 2131296802;

        public static int freshMealPassengerList = 2131296804;

        public static int fromLabel = 2131296806;

        public static int frontOfPlaneSignEcoComfort = 2131296807;

        public static int frontOfPlaneSignEconomy = 2131296808;

        public static int gate = 2131296811;

        public static int gateLayout = 2131296812;

        public static int genderLabel = 2131296813;

        public static int gettingToDirections = 2131296814;

        public static int globalStatus = 2131296818;

        public static int globalStatusSmall = 2131296819;

        public static int globe_image = 0;

        public static int google_wallet_disclaimer = 2131296821;

        public static int grabberImageView = 2131296822;

        public static int guestUserSelectionFragment = 0;

        public static int guideline = 2131296830;

        public static int header = 2131296831;

        public static int headerAndSubTitleContainer = 2131296832;

        public static int headerContainer = 2131296834;

        public static int headerDescription = 2131296835;

        public static int headerFlightTime = 2131296836;

        public static int headerJoinObdarioConfirmationText = 0;

        public static int headerLayout = 2131296837;

        public static int headerPermissionsText = 0;

        public static int headerSection = 2131296838;

        public static int headerTravelClass = 2131296839;

        public static int headerTv = 2131296840;

        public static int headerUpperTitle = 2131296841;

        public static int headerWrapper = 0;

        public static int hideOverlay = 2131296844;

        public static int icon1 = 2131296855;

        public static int icon2 = 2131296856;

        public static int iconImageView = 2131296857;

        public static int iconLabel_actionIcon = 0;

        public static int iconLabel_header = 0;

        public static int iconLabel_icon = 0;

        public static int iconLabel_text = 0;

        public static int iconLabel_text_wrapper = 0;

        public static int image = 2131296865;

        public static int imageView2 = 0;

        public static int imageViewIcon = 2131296866;

        public static int infantIcon = 2131296870;

        public static int info = 2131296871;

        public static int infoBanner = 2131296872;

        public static int infoButton = 2131296873;

        public static int infoContainer = 0;

        public static int infoDescription = 2131296874;

        public static int infoOrError = 2131296876;

        public static int infoSection = 2131296877;

        public static int infoTitleTextView = 2131296878;

        public static int information = 2131296879;

        public static int ingredients = 2131296880;

        public static int ingredientsHeader = 2131296881;

        public static int introductionText = 0;

        public static int itemDescriptionTextView = 2131296890;

        public static int itemIcon = 2131296891;

        public static int itemNameTv = 2131296892;

        public static int itemPointsPrice = 2131296893;

        public static int itemPreselectedTv = 2131296894;

        public static int itemPrice = 2131296895;

        public static int itemSelectionImage = 2131296896;

        public static int itemSelectionIndicator = 2131296897;

        public static int itemTitleTextView = 2131296898;

        public static int itemsRecyclerView = 2131296900;

        public static int itle = 2131296901;

        public static int joinAcceptTerms = 0;

        public static int joinButton = 2131296904;

        public static int joinCountryCodeSpinner = 0;

        public static int joinDescription = 0;

        public static int joinEmailField = 0;

        public static int joinEmailHintTv = 0;

        public static int joinEmailLabel = 0;

        public static int joinFamilyNameField = 0;

        public static int joinFamilyNameHintTv = 0;

        public static int joinFamilyNameLabel = 0;

        public static int joinFirstNameField = 0;

        public static int joinFirstNameHintTv = 0;

        public static int joinFirstNameLabel = 0;

        public static int joinInProgress = 0;

        public static int joinMainContainer = 0;

        public static int joinMobileNumberField = 0;

        public static int joinMobileNumberHintTv = 0;

        public static int joinMobileNumberLabel = 0;

        public static int joinObdarioConfirmationDescription = 0;

        public static int joinObdarioConfirmationInformationText = 0;

        public static int joinObdarioConfirmationMemberNumber = 0;

        public static int joinObdarioConfirmationNextButton = 0;

        public static int joinObdarioPlus = 0;

        public static int joinObdarioPlusConfirmationView = 0;

        public static int joinParentLayout = 0;

        public static int joinPasswordField = 0;

        public static int joinPasswordHintTv = 0;

        public static int joinPasswordLabel = 0;

        public static int joinPolicyLink = 0;

        public static int joinScrollView = 2131296906;

        public static int joinTermsText = 0;

        public static int joinViewFlipper = 0;

        public static int joinViewTopBar = 0;

        public static int journeyFragment = 2131296907;

        public static int journeyGroup = 0;

        public static int journeyId = 2131296909;

        public static int journeyMenuBar = 0;

        public static int journeyScrollView = 0;

        public static int journeyScrollViewContent = 0;

        public static int journeyView = 0;

        public static int journey_details_section_label = 0;

        public static int label = 2131296913;

        public static int labeled_text_additional_info = 0;

        public static int labeled_text_icon = 2131296915;

        public static int labeled_text_label = 0;

        public static int labeled_text_linear_layout = 2131296916;

        public static int labeled_text_text = 0;

        public static int languageSelectors = 0;

        public static int leftContent = 2131296919;

        public static int leftIcon = 2131296920;

        public static int leftLine = 0;

        public static int leftSeparator = 2131296922;

        public static int line = 2131296926;

        public static int linearLayout2 = 0;

        public static int liveChatItem = 0;

        public static int llAddJourney = 2131296932;

        public static int llLastName = 2131296933;

        public static int loadMoreButton = 0;

        public static int loading = 2131296934;

        public static int loadingIndicator = 2131296935;

        public static int loadingOverlay = 2131296936;

        public static int loadingView = 2131296937;

        public static int login = 0;

        public static int loginButton = 0;

        public static int loginInstructionsContainer = 0;

        public static int loginPasswordField = 0;

        public static int loginPasswordLabel = 0;

        public static int loginResetPasswordLink = 0;

        public static int loginScreenComponentsContainer = 0;

        public static int loginScrollView = 0;

        public static int loginTopBar = 0;

        public static int loginUsernameField = 0;

        public static int loginUsernameFieldLabel = 0;

        public static int loginUsernameHintTv = 0;

        public static int loginVideoView = 0;

        public static int loginViewSwitcher = 0;

        public static int login_book_flights_button = 0;

        public static int logoutButton = 2131296939;

        public static int lumoGainedMaintainedImg = 0;

        public static int lumoMedalLayout = 0;

        public static int mandatoryLabel = 2131296943;

        public static int marketingAcceptCheckBox = 0;

        public static int marketingAcceptSelectionsLayout = 0;

        public static int marketingAcceptSelectionsText = 0;

        public static int maxWeightLabel = 0;

        public static int mealBannerInfo = 2131296969;

        public static int mealHeader = 2131296971;

        public static int mealHeaderImage = 2131296972;

        public static int mealImage = 2131296973;

        public static int mealList = 2131296974;

        public static int mealListLoadingOverlay = 2131296975;

        public static int mealName = 2131296976;

        public static int mealOffer = 0;

        public static int mealOrderMealIcon = 2131296978;

        public static int mealOrderMealTitle = 2131296979;

        public static int mealOrderPassengers = 2131296980;

        public static int mealOrderSummaryList = 2131296981;

        public static int mealPoints = 2131296982;

        public static int mealPrice = 2131296983;

        public static int mealRemoveItemLabelBtn = 2131296984;

        public static int mealTabLayout = 2131296985;

        public static int meal_detaill_mealTitle = 2131296986;

        public static int meal_details_nutritionalFactsHeader = 2131296987;

        public static int meal_list_guideline = 0;

        public static int meal_list_mealIcon = 0;

        public static int meal_list_mealTitle = 0;

        public static int meal_list_points = 0;

        public static int meal_list_priceCurrency = 0;

        public static int meal_list_selectButton = 0;

        public static int mealsDescription = 2131296988;

        public static int measurementsLabel = 0;

        public static int memberNumber = 2131296991;

        public static int menuDesc = 2131296992;

        public static int menuJourneyList = 0;

        public static int menuNoBookings = 0;

        public static int menuNote = 2131296993;

        public static int menuObdarioIdName = 0;

        public static int menuOnboardWifi = 0;

        public static int menuPlusIcon = 0;

        public static int menuPlusLevel = 0;

        public static int menuPlusName = 0;

        public static int menuShadow = 0;

        public static int menuTitleAddAJourney = 0;

        public static int menuTitleBookAFlight = 0;

        public static int menuTitleContact = 0;

        public static int menuTitleDiscover = 0;

        public static int menuTitleIcon = 0;

        public static int menuTitleJourneys = 0;

        public static int menuTitleObdarioId = 0;

        public static int menuTitleProfile = 0;

        public static int menuTitleShop = 0;

        public static int menuTitleSignupOrLogin = 0;

        public static int menuTitleText = 0;

        public static int migrationWorkerNotification = 2131296996;

        public static int missingInfoButtonSection = 2131296998;

        public static int mobileBoardingPassNotValid = 0;

        public static int mobileBoardingPassNotValidInstructions = 0;

        public static int mobileCheckInFragment = 2131296999;

        public static int mobileCheckInToSeatFragment = 2131297000;

        public static int moneyPrice = 2131297001;

        public static int moneyStartingHeader = 2131297002;

        public static int myJourneysFragment = 2131297034;

        public static int myJourneysGraph = 2131297035;

        public static int myJourneysRecycler = 2131297036;

        public static int myTripsFragment = 2131297037;

        public static int name = 2131297038;

        public static int nameSurname = 2131297039;

        public static int nav_host_fragment = 2131297042;

        public static int negativeBtn = 2131297054;

        public static int next = 2131297058;

        public static int noFlightView = 2131297059;

        public static int noLoginButtonSeparator = 0;

        public static int noLoginPrivacyPolicyLink = 0;

        public static int noMoreTransactionsText = 0;

        public static int nonSchengenFragment = 2131297063;

        public static int nordicSkyBannerInfo = 0;

        public static int nordicSkyBenefitDiscount = 0;

        public static int nordicSkyBenefitFlightMap = 0;

        public static int nordicSkyBenefitNewspaper = 0;

        public static int nordicSkyBenefitsDescription = 0;

        public static int nordicSkyHeader = 0;

        public static int nordicSkyLoadingOverlay = 0;

        public static int nordicSkyOnBoardWifi = 0;

        public static int nordicSkyView = 0;

        public static int nordicSkyWifiBenefit = 0;

        public static int nordic_sky_scroll_view = 0;

        public static int nutritionalFacts = 2131297072;

        public static int obdarioIdImage = 0;

        public static int obdarioIdLabel = 0;

        public static int obdarioIdLogOutButton = 0;

        public static int obdarioIdNameLabel = 0;

        public static int obdarioPlusIc = 0;

        public static int obdario_plus_login_instructions = 0;

        public static int offerButton = 2131297074;

        public static int offerDescription = 2131297075;

        public static int offerImage = 2131297076;

        public static int offerTitle = 2131297077;

        public static int offersContainer = 2131297078;

        public static int offersRecyclerView = 2131297079;

        public static int offersSection = 2131297080;

        public static int onBoardViewWrapper = 2131297082;

        public static int onboardMenuListView = 2131297084;

        public static int onboardMenuTitle = 2131297085;

        public static int onboardMenuWrapper = 2131297086;

        public static int onboardWifiOffer = 2131297087;

        public static int oneWorldIc = 0;

        public static int oneWorldLogo = 0;

        public static int openAddAJourneyWithLastNameAndRecloc = 0;

        public static int openAmadeusCheckInFragment = 2131297089;

        public static int openAncillaryFragment = 2131297090;

        public static int openCancelBooking = 2131297092;

        public static int openChatFragment = 2131297093;

        public static int openCheckout = 2131297094;

        public static int openCheckoutFragment = 2131297095;

        public static int openContactUsGraph = 2131297096;

        public static int openGuestFragment = 2131297097;

        public static int openGuestUserSelection = 2131297098;

        public static int openJoinFPlusFragment = 2131297099;

        public static int openLoginViewButton = 0;

        public static int openMealDetails = 2131297100;

        public static int openMyJourneysGraph = 2131297101;

        public static int openNordicSkyFragment = 2131297102;

        public static int openPortalButton = 0;

        public static int openPurchasedMeal = 2131297103;

        public static int openResetPasswordFragment = 0;

        public static int openSettingsButton = 0;

        public static int openTravelClassUpgrade = 2131297104;

        public static int operatedBy = 2131297122;

        public static int orderRecyclerView = 2131297123;

        public static int orderSummaryList = 2131297124;

        public static int orderSummaryView = 2131297125;

        public static int pageIndicator = 2131297130;

        public static int pager = 2131297131;

        public static int passenger = 2131297137;

        public static int passengerAdditionalInfo = 2131297138;

        public static int passengerCheckbox = 2131297139;

        public static int passengerCounter = 2131297140;

        public static int passengerDetailsRecyclerView = 2131297141;

        public static int passengerIcon = 2131297142;

        public static int passengerList = 2131297143;

        public static int passengerListHeader = 2131297144;

        public static int passengerName = 2131297145;

        public static int passengerNameLabel = 2131297146;

        public static int passengerNameTv = 2131297147;

        public static int passengerOnExitRow = 2131297148;

        public static int passengerRecyclerView = 2131297149;

        public static int passengerRightsLink = 2131297150;

        public static int passengerStatus = 2131297151;

        public static int passengersList = 2131297152;

        public static int passengersRadioGroupPlaceholder = 0;

        public static int passengersRecycler = 2131297153;

        public static int passengersTitle = 2131297154;

        public static int password = 2131297155;

        public static int passwordField = 2131297156;

        public static int passwordHint = 2131297157;

        public static int passwordLabel = 2131297158;

        public static int paymentAmountDescriptionContainer = 2131297162;

        public static int paymentDescriptionContainer = 2131297163;

        public static int paymentLegalInfo = 2131297164;

        public static int paymentMethodAvailableAmount = 2131297165;

        public static int paymentMethodLabel = 2131297166;

        public static int paymentMethodRadioButton = 2131297167;

        public static int paymentMethodRequiredAmount = 2131297168;

        public static int paymentMethodSelector = 2131297169;

        public static int paymentMethodSubtitle = 2131297170;

        public static int paymentMethodTitle = 2131297171;

        public static int paymentView = 2131297172;

        public static int permissionsActivityTopBar = 0;

        public static int permissionsContinueButton = 0;

        public static int permissionsMain = 0;

        public static int phoneLabel = 2131297175;

        public static int phoneNumber = 2131297176;

        public static int phoneNumberHint = 2131297177;

        public static int phoneNumberLabel = 2131297178;

        public static int phoneNumberLink = 0;

        public static int phonePrefixNumberLabel = 2131297179;

        public static int phoneValue = 2131297180;

        public static int planeImage = 2131297182;

        public static int pointBalanceBtn = 0;

        public static int pointBalanceImg = 0;

        public static int pointPrice = 2131297183;

        public static int pointTv = 2131297184;

        public static int pointsHeader = 2131297185;

        public static int pointsPrice = 2131297186;

        public static int pointsRequiredForNextTierLayout = 0;

        public static int pointsToNextTierProgress = 0;

        public static int points_instruction = 0;

        public static int policyLink = 0;

        public static int policyPrivacyLink = 2131297187;

        public static int positiveBtn = 2131297190;

        public static int preChatButton = 2131297192;

        public static int preChatEmailAsterisk = 2131297193;

        public static int preChatEmailErrorTxt = 2131297194;

        public static int preChatEmailField = 2131297195;

        public static int preChatEmailTxt = 2131297196;

        public static int preChatFamilyNameAsterisk = 2131297197;

        public static int preChatFamilyNameErrorTxt = 2131297198;

        public static int preChatFamilyNameField = 2131297199;

        public static int preChatFamilyNameTxt = 2131297200;

        public static int preChatFirstNameAsterisk = 2131297201;

        public static int preChatFirstNameErrorTxt = 2131297202;

        public static int preChatFirstNameField = 2131297203;

        public static int preChatFirstNameTxt = 2131297204;

        public static int preChatJourney = 2131297205;

        public static int preChatJourneyBackground = 2131297206;

        public static int preChatSpinnerWrapper = 2131297207;

        public static int pre_chat_view = 2131297208;

        public static int preorderMenuWrapper = 2131297209;

        public static int pressIndicator = 2131297210;

        public static int previousChatButton = 2131297212;

        public static int previousSelectionTv = 2131297213;

        public static int price = 2131297214;

        public static int priceAndPointsValues = 2131297215;

        public static int priceBarrier = 2131297216;

        public static int priceContainer = 2131297217;

        public static int priceCurrency = 2131297218;

        public static int priceInPoints = 2131297219;

        public static int priceMoney = 2131297220;

        public static int priceTv = 2131297221;

        public static int prices = 2131297222;

        public static int pricesHeaderView = 2131297223;

        public static int pricesLayout = 2131297224;

        public static int priority = 2131297225;

        public static int privacyCookiesConsentsError = 2131297227;

        public static int privacyCookiesConsentsSettings = 2131297228;

        public static int privacyCookiesContainer = 2131297229;

        public static int privacyMarketingConsentsError = 2131297230;

        public static int privacyMarketingConsentsSettings = 2131297231;

        public static int privacyMarketingContainer = 2131297232;

        public static int privacyMarketingDescriptionLabel = 2131297233;

        public static int privacyPolicy = 2131297234;

        public static int privacyPolicyLink = 0;

        public static int profileAwardPoints = 0;

        public static int profileTierBenefitsSection = 0;

        public static int profileTierCard = 0;

        public static int profileUpgradeVoucherSection = 0;

        public static int profileUpgradeVoucherSectionSilverBasic = 0;

        public static int profileView = 0;

        public static int profile_load_more_button = 0;

        public static int profile_tierBenefitLabel = 0;

        public static int progressBar = 2131297236;

        public static int progressBarBackground = 0;

        public static int promoButton = 2131297242;

        public static int promoDescriptionTxt = 2131297243;

        public static int promoImage = 2131297244;

        public static int promoTitleTxt = 2131297245;

        public static int promoTypeTxt = 2131297246;

        public static int purchasedMeal = 0;

        public static int qrIc = 0;

        public static int queueNameLabel = 0;

        public static int queueStatusImg = 0;

        public static int queueWaitTimeLabel = 0;

        public static int radioGroupGender = 2131297250;

        public static int radio_english = 2131297251;

        public static int radio_female = 2131297252;

        public static int radio_finnish = 2131297253;

        public static int radio_male = 2131297254;

        public static int recLoc = 2131297256;

        public static int recentFlightsContainer = 0;

        public static int recentFlightsList = 0;

        public static int refund = 2131297258;

        public static int removeSelectionButton = 2131297260;

        public static int reportProblemItem = 0;

        public static int reset = 0;

        public static int resetPassword = 0;

        public static int resetPasswordButton = 0;

        public static int resetPasswordContainerLayout = 0;

        public static int resetPasswordDescription = 0;

        public static int resetPasswordFamilyNameField = 0;

        public static int resetPasswordFamilyNameHintTv = 0;

        public static int resetPasswordFamilyNameLabel = 0;

        public static int resetPasswordInProgress = 0;

        public static int resetPasswordInfoText = 0;

        public static int resetPasswordTopBar = 0;

        public static int resetPasswordUsernameField = 0;

        public static int resetPasswordUsernameHintTv = 0;

        public static int resetPasswordUsernameLabel = 0;

        public static int resultTitle = 2131297263;

        public static int rgLanguages = 2131297266;

        public static int rightArrow = 2131297268;

        public static int rightContent = 2131297269;

        public static int rightIcon = 2131297270;

        public static int rightLine = 0;

        public static int rightSeparator = 2131297272;

        public static int rootLayout = 2131297276;

        public static int safeTravelItemWrapper = 0;

        public static int safeTravelSectionTitle = 0;

        public static int scrollToBottom = 2131297288;

        public static int scrollToBottomButton = 2131297289;

        public static int scrollView = 2131297290;

        public static int scrollWrapper = 2131297291;

        public static int scroll_view = 2131297292;

        public static int seat = 2131297304;

        public static int seatDescription = 2131297307;

        public static int seatDescriptionEconomyLayout = 2131297308;

        public static int seatDescriptionTv = 2131297310;

        public static int seatIcon = 2131297312;

        public static int seatIdTv = 2131297313;

        public static int seatLayout = 2131297314;

        public static int seatLoadingOverlay = 2131297315;

        public static int seatNumber = 2131297316;

        public static int seatPointsValue = 2131297317;

        public static int seatPrice = 2131297318;

        public static int seatPriceCurrencyTv = 2131297319;

        public static int seatPricePointsTv = 2131297320;

        public static int seatPriceValue = 2131297321;

        public static int seatReservationDisclaimer = 2131297322;

        public static int seatSelectionPassengerList = 2131297323;

        public static int seatType = 2131297324;

        public static int seatValueSeparator = 2131297325;

        public static int seat_reservation_disclaimer_description_tv = 2131297305;

        public static int seat_reservation_disclaimer_title_tv = 2131297306;

        public static int seatmapContainerEcoComfort = 2131297326;

        public static int seatmapContainerEconomy = 2131297327;

        public static int seatsDetailTextView = 2131297328;

        public static int seatsTitleTextView = 2131297329;

        public static int secondSectionLabel = 2131297330;

        public static int sectionTitleTextView = 2131297331;

        public static int securityQueueStatusContainer = 0;

        public static int securityQueueStatusHeader = 0;

        public static int selectedItemDescriptionLabel = 2131297336;

        public static int selectedItemWithInfantLabel = 2131297337;

        public static int selectedLanguageIcon = 0;

        public static int selectedLanguageText = 0;

        public static int selectedSeatsSummary = 2131297338;

        public static int selectionContinue = 0;

        public static int selectionTopBar = 0;

        public static int separator = 2131297340;

        public static int sequenceNumber = 2131297341;

        public static int settingSwitch = 2131297342;

        public static int settingsDescription = 2131297343;

        public static int settingsFragment = 2131297344;

        public static int settingsHeader = 2131297345;

        public static int settingsListView = 0;

        public static int settingsViewScrollView = 0;

        public static int shopNowButton = 0;

        public static int showHideButton = 2131297350;

        public static int singleActionContainer = 2131297354;

        public static int skipLoginLink = 0;

        public static int slideToPurchaseButton = 2131297358;

        public static int snapshotView = 2131297365;

        public static int spaceForGoneInclidedItems = 2131297367;

        public static int specialBaggageLabel = 0;

        public static int spinner = 2131297370;

        public static int sportsEquipment = 0;

        public static int sshStripeStationName = 2131297381;

        public static int sshStripeTime = 2131297382;

        public static int sshTerminalStripeDownLine = 2131297383;

        public static int ssss = 2131297384;

        public static int statusIcon = 2131297393;

        public static int stepIcon = 2131297395;

        public static int stepIndex = 2131297396;

        public static int stepSubtitle = 2131297397;

        public static int stepTitle = 2131297398;

        public static int stepperCta = 2131297399;

        public static int stopovers = 2131297401;

        public static int subTitle = 2131297403;

        public static int subTitleCancel = 2131297404;

        public static int subViewSwitcher_topBarThemeTag = 0;

        public static int subviewContainer = 2131297408;

        public static int success = 0;

        public static int successViewForLinkedBooking = 2131297409;

        public static int suggestFeatureItem = 0;

        public static int superShortHaulStripeContent = 2131297411;

        public static int surname = 2131297413;

        public static int surnameError = 0;

        public static int surnameHint = 2131297414;

        public static int surnameLabel = 2131297415;

        public static int swipeToRefresh = 2131297416;

        public static int tabLayout = 0;

        public static int terminalHeaderBorder = 2131297434;

        public static int terminalHeaderIndicatorSection = 2131297435;

        public static int terminalLayout = 2131297436;

        public static int terminalLoadingOverlay = 2131297437;

        public static int terminalMapCloseIcon = 2131297438;

        public static int terminalMapHeader = 2131297439;

        public static int terminalMapPageIndicator = 2131297440;

        public static int terminalMapPager = 2131297441;

        public static int terminalMapTitle = 2131297442;

        public static int terminalMapWebView = 2131297443;

        public static int terminalMapsLink = 2131297444;

        public static int terminalStripeAdditionalSeats = 2131297445;

        public static int terminalStripeContent = 2131297446;

        public static int terminalStripeDownLine = 2131297447;

        public static int terminalStripeGateNumber = 2131297448;

        public static int terminalStripeSeatNumber = 2131297449;

        public static int terminalStripeTerminalNumber = 2131297450;

        public static int terminalStripeUpperLine = 2131297451;

        public static int termsAndConditions = 2131297452;

        public static int termsAndConditionsContainer = 2131297453;

        public static int termsCheckbox = 2131297454;

        public static int text = 2131297455;

        public static int textSummerDes = 0;

        public static int textView = 0;

        public static int textView3 = 0;

        public static int ticketNumber = 2131297471;

        public static int tier = 2131297472;

        public static int tierProgressBar = 0;

        public static int tierTitleText = 0;

        public static int tier_info_icon = 2131297474;

        public static int tier_text = 2131297475;

        public static int timeline_highlightTagId = 2131297477;

        public static int timeline_offsetTagId = 2131297478;

        public static int timeline_widthTagId = 2131297479;

        public static int title = 2131297480;

        public static int titleAndValuesLayout = 2131297481;

        public static int titleArrow = 2131297482;

        public static int titleCancel = 2131297483;

        public static int titleTextView = 2131297485;

        public static int titleWrapper = 0;

        public static int title_text = 2131297487;

        public static int toolbarBackButton = 2131297489;

        public static int toolbarButton = 0;

        public static int toolbarCloseButton = 2131297490;

        public static int toolbarEmblem = 2131297491;

        public static int toolbarSettingsButton = 2131297492;

        public static int toolbarSpinner = 2131297493;

        public static int toolbarStaleDataIndicator = 2131297494;

        public static int topBar = 2131297497;

        public static int top_guideline = 0;

        public static int totalPointsPrice = 2131297500;

        public static int totalPrice = 2131297501;

        public static int totalPriceLayout = 2131297502;

        public static int totalPriceTitle = 2131297503;

        public static int totalPriceValue = 2131297504;

        public static int totalTitle = 2131297505;

        public static int transactionList = 0;

        public static int transactionListContent = 0;

        public static int transactionList_awardPoints = 0;

        public static int transactionList_date = 0;

        public static int transactionList_description = 0;

        public static int transactionList_tierPoints = 0;

        public static int transactionList_titles = 0;

        public static int transferInstructions = 2131297508;

        public static int transferNotice = 2131297509;

        public static int transferTimeBetween = 2131297510;

        public static int travelClass = 2131297522;

        public static int travelClassTabs = 2131297523;

        public static int travelUpgradeDisclaimer = 2131297525;

        public static int tsaPrecheck = 2131297527;

        public static int tvCardName = 0;

        public static int tvCurrency = 0;

        public static int tvCurrentAwardPointsValue = 0;

        public static int tvCurrentTier = 0;

        public static int tvCurrentTierPointsValue = 0;

        public static int tvCurrentValue = 0;

        public static int tvEcoComfDescription = 0;

        public static int tvEcoComfTitle = 0;

        public static int tvFlightDate = 0;

        public static int tvFlightInfo = 0;

        public static int tvFplusNumber = 0;

        public static int tvGainMaintain = 0;

        public static int tvGainMaintainDate = 0;

        public static int tvInstructions = 2131297528;

        public static int tvLastNameHintError = 2131297529;

        public static int tvLastNameLabel = 2131297530;

        public static int tvLumoObdarioTierText = 0;

        public static int tvLumoTier = 0;

        public static int tvMoreInfo = 0;

        public static int tvNextTierName = 0;

        public static int tvNextTierText = 0;

        public static int tvObdarioPointsPriceText = 0;

        public static int tvPassengerName = 2131297531;

        public static int tvPointsPrice = 0;

        public static int tvPointsToNextTier = 0;

        public static int tvPreselectedItem = 2131297532;

        public static int tvPrice = 2131297533;

        public static int tvPriceInPoints = 2131297534;

        public static int tvProgressDescription = 0;

        public static int tvRecLocErrorHint = 2131297535;

        public static int tvRecLocLabel = 2131297536;

        public static int tvRequiredPointsNextTier = 0;

        public static int tvRequiredValue = 0;

        public static int tvStartingText = 0;

        public static int tvSubtitle = 2131297537;

        public static int tvTierName = 0;

        public static int tvTierNameUntil = 0;

        public static int tvTierToOrMaintain = 0;

        public static int tvTierValidDate = 0;

        public static int tvTimeToGainMaintain = 0;

        public static int tvTitle = 2131297538;

        public static int tvTrackingPeriod = 0;

        public static int tvTrackingPeriodDate = 0;

        public static int tvUnavailabilityReason = 2131297539;

        public static int tv_login_text = 0;

        public static int tv_shop_description = 0;

        public static int tv_shop_subtitle = 0;

        public static int upcomingBoundView = 2131297544;

        public static int upcomingJourneysContainer = 2131297545;

        public static int upcomingJourneysRecycler = 2131297546;

        public static int updateAppItem = 0;

        public static int updateProfileLink = 0;

        public static int updateProfileLinkLayout = 0;

        public static int upgradeBenefitsLayout = 0;

        public static int upgradeBenefitsSilverBasicLayout = 0;

        public static int upgradeLoadingOverlay = 0;

        public static int upgradeTermsButton = 0;

        public static int upgradeTo = 0;

        public static int upgradeTravelUpdatesButton = 0;

        public static int userName = 0;

        public static int userNameHintOrError = 0;

        public static int userNameLabel = 0;

        public static int vOrderSummaryDivider = 2131297549;

        public static int vStepper = 2131297550;

        public static int vVideo = 0;

        public static int viaLocation = 0;

        public static int view3 = 2131297553;

        public static int viewOrModifySeatsButton = 2131297554;

        public static int voluntaryDeniedBoardingInfo = 2131297564;

        public static int voluntary_denied_boarding_info_button = 2131297565;

        public static int voluntary_denied_boarding_info_title = 2131297566;

        public static int webViewAnimator = 2131297568;

        public static int webViewHolder = 2131297569;

        public static int wifiBenefitItem = 0;

        public static int withInfantIndicator = 2131297574;


        public static int worldIc = 0;

        public static int wrapper = 0;

        public static int actionMoreMenuToChatFragment = 0;

        public static int actionMoreMenuToContactUsFragment = 0;
    }

    public static final class integer {

    }

    public static final class layout {

        public static int action_area_boarding_pass_button = 2131492892;

        public static int action_area_checkin_not_available = 0;

        public static int action_area_mobile_boarding_pass_not_accepted = 0;

        public static int activity_boarding_pass = 0;

        public static int activity_helsinki_terminal_map = 2131492894;

        public static int activity_login = 0;

        public static int activity_login_new = 0;

        public static int activity_main = 2131492895;

        public static int activity_permissions = 0;

        public static int activity_prompt = 2131492896;

        public static int activity_terminal_map = 2131492897;

        public static int add_a_journey = 0;

        public static int add_a_journey_with_lastname = 0;

        public static int alert_view_base = 2131492900;

        public static int ancillary_image_hero_info_layout = 0;

        public static int app_feedback_view = 0;

        public static int boarding_pass = 0;

        public static int book_a_flight = 0;

        public static int booking_flow_button = 2131492901;

        public static int booking_flow_contact_us = 2131492902;

        public static int booking_flow_container = 0;

        public static int booking_flow_js_alert = 2131492903;

        public static int bottom_sheet_body_add_journey = 2131492904;

        public static int bottom_sheet_body_add_journey_item = 2131492905;

        public static int bottom_sheet_body_exit_seat_confirmation = 2131492906;

        public static int bottom_sheet_body_multipax_meal = 2131492907;

        public static int bottom_sheet_body_multipax_meal_item = 2131492908;

        public static int bottom_sheet_body_multipax_seat_selection = 2131492909;

        public static int bottom_sheet_body_multipax_seat_selection_item = 2131492910;

        public static int bottom_sheet_body_warning = 2131492911;

        public static int bottom_sheet_header_multipax_add_journey = 2131492912;

        public static int bottom_sheet_header_multipax_meal = 2131492913;

        public static int bottom_sheet_header_multipax_seat_selection = 2131492914;

        public static int bottom_sheet_header_warning = 2131492915;

        public static int bottom_sheet_view = 2131492916;

        public static int bubble_tip = 2131492919;

        public static int business_upgrade_view = 0;

        public static int call_customer_service_view = 0;

        public static int character_field = 0;

        public static int chat_fragment = 2131492920;

        public static int check_in_step_item = 2131492921;

        public static int checkout_flow_container = 0;

        public static int consents_settings_view = 0;

        public static int contact_customer_service_view = 0;

        public static int contact_us = 0;

        public static int country_spinner_item = 0;

        public static int dangerous_goods_list_item = 2131492923;

        public static int discover = 0;

        public static int discover_summer_view = 0;

        public static int economy_comfort_seat_description_view = 0;

        public static int economy_seat_description_item = 2131492941;

        public static int economy_seat_descriptions_view = 0;

        public static int economy_seat_selection_view = 0;

        public static int extra_bag = 0;

        public static int feedback_view = 0;

        public static int flight_error_view = 2131492942;

        public static int flight_stripe = 0;

        public static int fragment_account = 2131492943;

        public static int fragment_add_journey = 2131492944;

        public static int fragment_amadeus_check_in = 2131492945;

        public static int fragment_ancillary = 2131492946;

        public static int fragment_benefits = 2131492948;

        public static int fragment_boarding_pass = 2131492949;

        public static int fragment_booking = 2131492950;

        public static int fragment_bound = 2131492952;

        public static int fragment_cancel_booking = 2131492953;

        public static int fragment_checkout = 2131492954;

        public static int fragment_contact_us = 2131492955;

        public static int fragment_edit_passenger_details = 2131492957;

        public static int fragment_guest = 2131492958;

        public static int fragment_guest_user_selection = 2131492959;

        public static int fragment_join_fplus = 2131492960;

        public static int fragment_journey = 2131492961;

        public static int fragment_login = 0;

        public static int fragment_meal_details = 2131492962;

        public static int fragment_meals = 2131492963;

        public static int fragment_mobile_check_in = 2131492964;

        public static int fragment_my_journeys = 2131492965;

        public static int fragment_nordic_sky = 2131492966;

        public static int fragment_profile = 2131492967;

        public static int fragment_purchased_meal = 2131492968;

        public static int fragment_reset_password = 0;

        public static int fragment_seat_description = 2131492969;

        public static int fragment_seat_reservation = 2131492970;

        public static int fragment_settings = 2131492971;

        public static int fragment_transaction = 2131492972;

        public static int fragment_travel_class_upgrade = 2131492973;

        public static int guest_user_selection = 0;

        public static int helsinki_terminal_map_view = 0;

        public static int icon_label = 0;

        public static int item_ancillary = 2131492976;

        public static int item_booking_cancel_flight = 2131492977;

        public static int item_booking_cancel_passenger = 2131492978;

        public static int item_country_spinner_dropdown = 2131492979;

        public static int item_country_spinner_preview = 2131492980;

        public static int item_meal = 2131492982;

        public static int item_meal_order_summary = 2131492983;

        public static int item_order_summary = 2131492984;

        public static int item_pax_multipax_ancillary_checkbox = 2131492985;

        public static int item_pax_multipax_ancillary_stepper = 2131492986;

        public static int item_pax_multipax_ancillary_unknown = 2131492987;

        public static int join_view = 0;

        public static int journey_details_city = 2131492988;

        public static int journey_details_flight = 0;

        public static int journey_details_section_label = 0;

        public static int journey_details_transfer = 2131492989;

        public static int labeled_text = 0;

        public static int language_selector = 0;

        public static int live_chat_pre_chat_view = 0;

        public static int loading_overlay = 2131492991;

        public static int login_feedback = 0;

        public static int login_view = 0;

        public static int meal_details = 0;

        public static int meal_list_item = 0;

        public static int meal_order_summary_item = 0;

        public static int meal_order_summary_view = 0;

        public static int meal_purchase_view = 0;

        public static int menu = 0;

        public static int menu_journey = 0;

        public static int menu_title = 0;

        public static int mobile_check_in = 0;

        public static int nordic_sky_view = 0;

        public static int number_picker = 0;

        public static int obdario_id_profile_view = 0;

        public static int obdario_splash_screen = 0;

        public static int offer_business_upgrade = 0;

        public static int offer_business_upgrade_waitlist = 0;

        public static int offer_economy_seat_selection = 2131493062;

        public static int offer_extra_bag = 2131493063;

        public static int offer_item = 2131493064;

        public static int offer_lounge = 2131493065;

        public static int offer_meal = 2131493066;

        public static int offer_onboard_menu = 2131493067;

        public static int offer_onboard_wifi = 0;

        public static int offer_pet = 2131493068;

        public static int offer_priority = 2131493069;

        public static int offer_sports_equipment = 2131493070;

        public static int offer_wifi = 2131493071;

        public static int offers_flight_details_section = 2131493072;

        public static int onboard_menu_view = 2131493073;

        public static int order_summary_view = 0;

        public static int passenger_details_list_item = 2131493074;

        public static int passenger_list_item = 2131493075;

        public static int passenger_list_layout = 2131493076;

        public static int password_field = 2131493077;

        public static int payment_method_view = 2131493078;

        public static int payment_view = 2131493079;

        public static int permissions_view = 0;

        public static int point_balance_pending_points_item = 0;

        public static int point_balance_view = 0;

        public static int profile_award_points = 0;

        public static int profile_expandable_tier_points_view = 0;

        public static int profile_load_more_button = 0;

        public static int profile_tier_card_detail_view = 0;

        public static int profile_tier_card_view = 0;

        public static int profile_tier_progress = 0;

        public static int profile_transaction_list = 0;

        public static int profile_view = 0;

        public static int prompt_view = 0;

        public static int purchased_meal = 2131493080;

        public static int reset_password = 0;

        public static int retail_shop = 0;

        public static int safe_travel_section = 0;

        public static int scroll_view_with_overlay = 0;

        public static int section_header_layout = 2131493083;

        public static int security_queue_status = 0;

        public static int security_queue_status_shortest = 0;

        public static int security_queue_tier_benefit = 0;

        public static int selected_item_summary = 0;

        public static int settings_view = 0;

        public static int spinner_item = 2131493087;

        public static int switch_setting = 2131493090;

        public static int terminal_map_title = 0;

        public static int terminal_map_view = 0;

        public static int terminal_stripe = 2131493091;

        public static int tier_card_view_pager_item = 0;

        public static int topbar = 2131493092;

        public static int view_allowance = 2131493093;

        public static int view_ancillary_order_summary = 2131493094;

        public static int view_ancillary_profile_info = 2131493095;

        public static int view_boarding_pass = 2131493096;

        public static int view_bottom_sheet_ancillary_body = 2131493097;

        public static int view_bottom_sheet_ancillary_header = 2131493098;

        public static int view_character_with_separators = 2131493099;

        public static int view_check_in_complete = 2131493100;

        public static int view_check_in_generic_error = 2131493101;

        public static int view_check_in_info = 2131493102;

        public static int view_dangerous_goods = 2131493103;

        public static int view_exit_row_seat_confirmation = 2131493104;

        public static int view_feed_content = 2131493105;

        public static int view_feed_section = 2131493106;

        public static int view_flight_info = 2131493107;

        public static int view_flight_seats_item = 2131493108;

        public static int view_flight_summary = 0;

        public static int view_flights_seats_passenger_item = 2131493110;

        public static int view_highlight = 2131493111;

        public static int view_icon_label = 2131493112;

        public static int view_join_junior_alert = 2131493114;

        public static int view_join_obdario_confirmation = 0;

        public static int view_journey_flight_details = 2131493115;

        public static int view_labeled_text = 2131493116;

        public static int view_my_journeys_upcoming_bound = 2131493117;

        public static int view_offer_onboard_wifi = 2131493118;

        public static int view_order_summary = 2131493119;

        public static int view_passenger_details_confirmation = 2131493120;

        public static int view_pre_checkin_offer = 2131493121;

        public static int view_review_seat = 2131493122;

        public static int view_scroll_with_button = 2131493123;

        public static int view_selected_item_summary = 2131493124;

        public static int view_stepper = 2131493125;

        public static int view_terminal_map_title = 2131493126;

        public static int view_title_text = 2131493127;

        public static int view_toggle_button = 2131493128;

        public static int view_upcoming_journey = 2131493130;

        public static int view_upcoming_journeys_section = 2131493131;

        public static int view_vdb = 2131493132;

        public static int view_voluntary_denied_boarding_info = 0;
    }

    public static final class menu {

    }

    public static final class mipmap {

    }

    public static final class navigation {

    }

    public static final class plurals {

        public static int baggage_carryon_pieces = 0;

        public static int baggage_checked_pieces = 0;

        public static int businessUpgrade_success_voucher = 0;

        public static int businessUpgrade_success_waitlist_voucher = 0;

        public static int check_in_exit_row_seat_confirmation_passenger_title = 2131820544;

        public static int check_in_passenger_count = 2131820545;

        public static int cmn_day_long = 2131820546;

        public static int cmn_hour_long = 2131820547;

        public static int cmn_minute_long = 2131820548;

        public static int global_check_in_opens = 2131820549;

        public static int global_checkinOpens = 0;

        public static int mytrips_stop_overs = 2131820551;

        public static int profile_remaining_days = 0;

        public static int profile_remaining_months = 0;

        public static int profile_remaining_years = 0;

        public static int timeline_v2_hours = 2131820552;

        public static int timeline_v2_hours_only = 2131820553;

        public static int timeline_v2_minutes = 2131820554;

        public static int timeline_v2_minutes_only = 2131820555;

        public static int top_bar_stale_data_updated_ago_days = 2131820556;

        public static int travel_class_upgrade_success_voucher = 2131820557;

        public static int travel_class_upgrade_success_waitlist_voucher = 2131820558;
    }

    public static final class raw {

        public static int airports = 2131886080;

        public static int discover = 0;

        public static int login = 0;
    }

    public static final class string {

        public static int Bag_drop_closes = 2131951616;

        public static int accessibility_flight_info_boarding_pass = 2131951645;

        public static int accessibility_flight_info_flight_identifier = 2131951647;

        public static int accessibility_flight_info_intro_flight = 2131951648;

        public static int accessibility_flight_info_intro_guidance = 2131951649;

        public static int accessibility_flight_info_online_check_in = 2131951650;

        public static int accessibility_flight_info_online_checkin = 0;

        public static int accessibility_flight_info_stripe = 2131951651;

        public static int accessibility_fplus_card_avios_logo = 2131951652;

        public static int accessibility_fplus_card_bar_code_image = 2131951653;

        public static int accessibility_fplus_card_expiration_date = 2131951654;

        public static int accessibility_fplus_card_obdario_plus_logo = 2131951655;

        public static int accessibility_fplus_card_one_world_logo = 2131951656;

        public static int accessibility_fplus_card_qr_code_image = 2131951657;

        public static int accessibility_fplus_card_tier_info = 2131951658;

        public static int add = 0;

        public static int addAJourneyWithLastname_not_found_error = 0;

        public static int addAJourney_alreadyExists_text = 0;

        public static int addAJourney_booking_reference_hint = 0;

        public static int addAJourney_error_ADD_JOURNEY_FF_NOT_VALIDATED = 0;

        public static int addAJourney_error_ADD_JOURNEY_GROUP_BOOKING = 0;

        public static int addAJourney_error_ADD_JOURNEY_NAMES_DONT_MATCH = 0;

        public static int addAJourney_error_ADD_JOURNEY_NO_FLIGHTS_FOR_FF_COMPANY = 0;

        public static int addAJourney_error_ADD_JOURNEY_NO_FUTURE = 0;

        public static int addAJourney_error_ADD_JOURNEY_OTHER_FF_EXISTS = 0;

        public static int addAJourney_error_SERVER_ERROR = 0;

        public static int addAJourney_family_name_hint = 0;

        public static int addAJourney_invalidBookingReference_title = 0;

        public static int addAJourney_invalid_character_hint = 0;

        public static int addAJourney_not_found_error = 0;

        public static int addAJourney_request_error = 0;

        public static int addAJourney_success_anotherFFnumber = 0;

        public static int addAJourney_success_button = 0;

        public static int addAJourney_success_couldNotLinkToFFnumber = 0;

        public static int addAJourney_success_namesDidNotMatch = 0;

        public static int addAJourney_success_text = 0;

        public static int addAJourney_text = 0;

        public static int addAJourney_text_with_lastName = 0;

        public static int add_a_journey_already_exists_text = 2131951659;

        public static int add_a_journey_booking_reference_hint = 2131951660;

        public static int add_a_journey_error_add_journey_ff_not_validated = 2131951661;

        public static int add_a_journey_error_add_journey_group_booking = 2131951662;

        public static int add_a_journey_error_add_journey_names_dont_match = 2131951663;

        public static int add_a_journey_error_add_journey_no_flights_for_ff_company = 2131951664;

        public static int add_a_journey_error_add_journey_no_future = 2131951665;

        public static int add_a_journey_error_add_journey_other_ff_exists = 2131951666;

        public static int add_a_journey_error_server_error = 2131951668;

        public static int add_a_journey_family_name_hint = 2131951669;

        public static int add_a_journey_invalid_booking_reference_title = 2131951671;

        public static int add_a_journey_invalid_character_hint = 2131951672;

        public static int add_a_journey_not_found_error = 2131951673;

        public static int add_a_journey_request_error = 2131951674;

        public static int add_a_journey_success_could_not_link_to_f_fnumber = 2131951678;

        public static int add_a_journey_success_names_did_not_match = 2131951679;

        public static int add_a_journey_success_text = 2131951680;

        public static int add_a_journey_text = 2131951681;

        public static int add_a_journey_text_with_last_name = 2131951682;

        public static int add_a_journey_with_lastname_not_found_error = 2131951684;

        public static int addjourney_clipboard_popup_message = 2131951685;

        public static int addjourney_clipboard_popup_title = 2131951686;

        public static int akamai_edge_server_error = 2131951700;

        public static int amadeus_reason = 2131951701;

        public static int amount_of_item = 2131951702;

        public static int ancillary_hero_info_obdario_plus_points_avios = 2131951703;

        public static int ancillary_hero_info_starting_from = 2131951704;

        public static int ancillary_maximum_amount_of_bags = 2131951705;

        public static int ancillary_next_price = 2131951706;

        public static int ancillary_purchase_confirmation_description = 2131951707;

        public static int app_version = 2131951715;

        public static int apprating_enjoy_app = 0;

        public static int apprating_give_feedback = 0;

        public static int apprating_rate_us = 0;

        public static int asr_flight_view_offer_text = 2131951720;

        public static int asr_flight_view_offer_title = 2131951721;

        public static int asr_seat_description_bassinet_seat = 2131951722;

        public static int asr_seat_description_bulkhead = 2131951723;

        public static int asr_seat_description_eco_comfort = 2131951724;

        public static int asr_seat_description_exit_seat = 2131951725;

        public static int asr_seat_description_extra_leg_space = 2131951726;

        public static int asr_seat_description_front_cabin = 2131951727;

        public static int asr_seat_description_preferred_seat = 2131951728;

        public static int asr_seat_description_premium_seat = 2131951729;

        public static int asr_seat_description_standard_aisle = 2131951730;

        public static int asr_seat_description_standard_center = 2131951731;

        public static int asr_seat_description_standard_window = 2131951732;

        public static int asr_seat_description_unavailable_row = 2131951733;

        public static int asr_seatmap_flight_duration_text = 2131951735;

        public static int asr_seatmap_seat_description_unavailable_seat = 2131951736;

        public static int asr_seatmap_seat_selection_header_upper = 2131951738;

        public static int asr_seatmap_seat_selection_header_upper_complimentary = 2131951739;

        public static int asr_seatmap_seat_selection_multipax_cancel = 2131951740;

        public static int asr_seatmap_seat_selection_multipax_confirm = 2131951741;

        public static int asr_seatmap_seat_selection_multipax_continue = 2131951742;

        public static int asr_seatmap_seat_selection_no_selected_seat = 2131951743;

        public static int asr_seatmap_seat_selection_not_eligible_for_exit_seat = 2131951744;

        public static int asr_seatmap_seat_selection_not_eligible_for_seat = 2131951745;

        public static int asr_seatmap_seat_selection_price_complimentary = 2131951746;

        public static int asr_seatmap_seat_selection_price_points_format = 0;

        public static int asr_seatmap_seat_selection_remove_seat = 2131951747;

        public static int asr_seatmap_seat_selection_replace_selected_seat = 2131951748;

        public static int asr_seatmap_seat_selection_scroll_to_bottom_complimentary_title = 2131951749;

        public static int asr_seatmap_seat_selection_scroll_to_bottom_title = 2131951750;

        public static int asr_seatmap_seat_selection_slide_to_confirm = 2131951751;

        public static int asr_seatmap_seat_type_text_bulkhead = 2131951752;

        public static int asr_seatmap_seat_type_text_bulkhead_simplified = 2131951753;

        public static int asr_seatmap_seat_type_text_cot_bassinet = 2131951754;

        public static int asr_seatmap_seat_type_text_cot_bassinet_simplified = 2131951755;

        public static int asr_seatmap_seat_type_text_eco_comfort = 2131951756;

        public static int asr_seatmap_seat_type_text_eco_comfort_simplified = 2131951757;

        public static int asr_seatmap_seat_type_text_exit_row = 2131951758;

        public static int asr_seatmap_seat_type_text_exit_row_simplified = 2131951759;

        public static int asr_seatmap_seat_type_text_front_cabin = 2131951760;

        public static int asr_seatmap_seat_type_text_front_cabin_simplified = 2131951761;

        public static int asr_seatmap_seat_type_text_leg_space = 2131951762;

        public static int asr_seatmap_seat_type_text_leg_space_simplified = 2131951763;

        public static int asr_seatmap_seat_type_text_preferred = 2131951764;

        public static int asr_seatmap_seat_type_text_preferred_simplified = 2131951765;

        public static int asr_seatmap_seat_type_text_premium = 2131951766;

        public static int asr_seatmap_seat_type_text_premium_simplified = 2131951767;

        public static int asr_seatmap_seat_type_text_standard_aisle = 2131951768;

        public static int asr_seatmap_seat_type_text_standard_aisle_simplified = 2131951769;

        public static int asr_seatmap_seat_type_text_standard_center = 2131951770;

        public static int asr_seatmap_seat_type_text_standard_center_simplified = 2131951771;

        public static int asr_seatmap_seat_type_text_standard_window = 2131951772;

        public static int asr_seatmap_seat_type_text_standard_window_simplified = 2131951773;

        public static int asr_seatmap_section_header_economy_comfort_complimentary_title = 0;

        public static int asr_seatmap_section_header_economy_comfort_title = 0;

        public static int asr_seatmap_section_header_economy_complimentary_title = 0;

        public static int asr_seatmap_section_header_economy_title = 0;

        public static int at_bus_station = 2131951776;

        public static int automatically_on = 2131951778;

        public static int available = 2131951779;

        public static int avios_balance = 2131951780;

        public static int award_booking = 2131951781;

        public static int backend_error_unknown = 2131951782;

        public static int bag_drop = 2131951783;

        public static int bag_drop_closed = 2131951784;

        public static int bag_drop_closes_at = 2131951785;

        public static int bag_drop_not_yet_open = 2131951786;

        public static int bag_drop_unavailable = 2131951787;

        public static int baggage_desc_all = 0;

        public static int baggage_desc_purchase = 0;

        public static int baggage_desc_tier = 0;

        public static int baggage_eachWeight = 0;

        public static int baggage_max_weight_business_description = 0;

        public static int baggage_personalItem = 0;

        public static int baggage_someCheckedBags = 0;

        public static int baggage_totalWeight = 0;

        public static int boardingPass = 0;

        public static int boardingPass_mobileBoardingPassNotValidInstructions = 0;

        public static int boarding_pass = 2131951792;

        public static int boarding_pass_mobile_boarding_pass_not_valid = 2131951794;

        public static int boarding_pass_mobile_boarding_pass_not_valid_instructions = 2131951795;

        public static int boarding_pass_terminal_text = 2131951797;

        public static int bookAFlight_link = 0;

        public static int booking_another_persons_booking_error_body = 2131951798;

        public static int booking_another_persons_booking_error_subtitle = 2131951799;

        public static int booking_another_persons_booking_error_title = 2131951800;

        public static int booking_flow_add_booking_successfully = 2131951801;

        public static int booking_flow_add_journey = 2131951802;

        public static int booking_flow_add_journey_cancel = 2131951803;

        public static int booking_flow_add_to_my_journeys = 2131951805;

        public static int booking_flow_add_to_show_my_journey = 2131951806;

        public static int booking_flow_contact_us_close = 2131951808;

        public static int booking_flow_js_alert_cancel = 2131951811;

        public static int booking_flow_js_alert_ok = 2131951812;

        public static int booking_flow_url_lang_parameter = 2131951816;

        public static int booking_reference = 2131951817;

        public static int bound_error_subtitle = 2131951827;

        public static int bound_error_title = 2131951828;

        public static int browser_not_found = 2131951829;

        public static int btn_check_in_step_start = 0;

        public static int btn_close = 2131951831;

        public static int btn_connect_to_nordic_sky = 2131951832;

        public static int btn_enable_wifi_on_nordic_sky = 2131951833;

        public static int btn_ok = 2131951835;

        public static int btn_open_browser_on_nordic_sky = 2131951836;

        public static int btn_retry = 2131951839;

        public static int btn_settings_nordic_sky_wifi_error = 2131951840;

        public static int btn_slide_to_upgrade = 2131951841;

        public static int btn_slide_to_waitlist = 2131951842;

        public static int businessUpgrade_available_upgrade_benefits = 0;

        public static int businessUpgrade_backend_error = 0;

        public static int businessUpgrade_european_upgrade_benefits = 0;

        public static int businessUpgrade_feedback_button = 0;

        public static int businessUpgrade_header_description = 0;

        public static int businessUpgrade_loading_offer_fail_feedback_text = 0;

        public static int businessUpgrade_loading_offer_fail_feedback_title = 0;

        public static int businessUpgrade_longHaul_upgrade_benefit = 0;

        public static int businessUpgrade_onWaitlist = 0;

        public static int businessUpgrade_purchase = 0;

        public static int businessUpgrade_success_credit_card = 0;

        public static int businessUpgrade_success_points = 0;

        public static int businessUpgrade_success_title = 0;

        public static int businessUpgrade_success_waitlist_credit_card = 0;

        public static int businessUpgrade_success_waitlist_points = 0;

        public static int businessUpgrade_success_waitlist_title = 0;

        public static int businessUpgrade_upper_title = 0;

        public static int businessUpgrade_waitingForConfirmation = 0;

        public static int businessUpgrade_waitlist_header_description = 0;

        public static int businessUpgrade_waitlist_purchase = 0;

        public static int businessUpgrade_waitlist_upper_title = 0;

        public static int business_class_seat = 2131951843;

        public static int buy_asr_complimentary_feedback_text = 2131951845;

        public static int buy_asr_complimentary_feedback_title = 2131951846;

        public static int buy_asr_credit_feedback_text = 0;

        public static int buy_asr_feedback_button = 2131951848;

        public static int buy_asr_feedback_error_description = 2131951849;

        public static int buy_asr_feedback_error_title = 2131951850;

        public static int buy_asr_feedback_title = 0;

        public static int buy_asr_map_loading_feedback_text = 2131951852;

        public static int buy_asr_map_loading_feedback_title = 2131951853;

        public static int buy_asr_points_feedback_text = 0;

        public static int calendar_not_available = 2131951856;

        public static int call = 2131951857;

        public static int call_customer_center_dialog = 2131951858;

        public static int call_customer_center_plus_dialog_title = 2131951859;

        public static int call_customer_center_plus_sub_title = 0;

        public static int call_customer_center_plus_title = 0;

        public static int call_customer_service = 2131951860;

        public static int cancel = 0;

        public static int cancel_order_error_subtitle = 2131951869;

        public static int cancel_order_error_title = 2131951870;

        public static int cancellation_error_message = 0;

        public static int change_airports = 2131951871;

        public static int change_planes = 2131951872;

        public static int chat_ongoing_prompt_message = 0;

        public static int checkIn = 0;

        public static int checkIn_notAvailable_instruction = 0;

        public static int check_gates = 2131951877;

        public static int check_in = 2131951878;

        public static int check_in_accepted = 2131951879;

        public static int check_in_button = 2131951880;

        public static int check_in_cancel_btn = 2131951882;

        public static int check_in_cancel_fail_title = 2131951883;

        public static int check_in_cancel_success_title = 2131951885;

        public static int check_in_check_in_btn = 2131951887;

        public static int check_in_check_seats = 2131951888;

        public static int check_in_closed = 2131951889;

        public static int check_in_closes = 2131951890;

        public static int check_in_complete_check_in_feedback = 2131951891;

        public static int check_in_complete_fail_title = 2131951893;

        public static int check_in_complete_feedback = 2131951894;

        public static int check_in_complete_passenger_rights = 2131951895;

        public static int check_in_complete_success_title = 2131951896;

        public static int check_in_complete_try_again = 2131951897;

        public static int check_in_complete_try_older_version = 2131951898;

        public static int check_in_completed = 2131951899;

        public static int check_in_completed_button_text = 2131951900;

        public static int check_in_completed_note_text = 2131951901;

        public static int check_in_completed_note_title = 2131951902;

        public static int check_in_completed_title = 2131951903;

        public static int check_in_confirm_passenger_details = 2131951904;

        public static int check_in_confirm_seats = 2131951905;

        public static int check_in_data_update_failed_instructions = 2131951907;

        public static int check_in_edit = 2131951908;

        public static int check_in_exit_check_description = 2131951909;

        public static int check_in_exit_check_exit_button_title = 2131951910;

        public static int check_in_exit_check_return_button_title = 2131951911;

        public static int check_in_exit_check_title = 2131951912;

        public static int check_in_exit_row_requirements = 2131951917;

        public static int check_in_flight_view_cancel = 2131951918;

        public static int check_in_generic_error = 2131951919;

        public static int check_in_info_feedback_label = 2131951923;

        public static int check_in_modify_btn = 2131951926;

        public static int check_in_modify_fail_title = 2131951927;

        public static int check_in_modify_success_title = 2131951928;

        public static int check_in_network_error_button_text = 2131951929;

        public static int check_in_network_error_instructions = 2131951930;

        public static int check_in_network_error_title = 2131951931;

        public static int check_in_no_information = 2131951932;

        public static int check_in_not_available = 2131951933;

        public static int check_in_not_available_instruction = 2131951934;

        public static int check_in_now_open = 2131951935;

        public static int check_in_opens = 2131951936;

        public static int check_in_opens_unknown = 2131951937;

        public static int check_in_partially_completed = 2131951938;

        public static int check_in_passenger_adult_with_infant = 2131951940;

        public static int check_in_passenger_details = 2131951942;

        public static int check_in_passenger_details_review = 2131951943;

        public static int check_in_passenger_edit_failed = 2131951947;

        public static int check_in_passenger_edit_save = 2131951955;

        public static int check_in_passenger_infant_with_adult = 2131951958;

        public static int check_in_passenger_number = 2131951959;

        public static int check_in_passenger_selection_checked_in = 2131951961;

        public static int check_in_passenger_selection_not_checked_in = 2131951962;

        public static int check_in_proceed_to_payment = 2131951963;

        public static int check_in_read_and_accept = 2131951964;

        public static int check_in_restricted_items = 2131951965;

        public static int check_in_seat_price_points = 2131951966;

        public static int check_in_seats = 2131951967;

        public static int check_in_select_passenger_cancel_title = 2131951968;

        public static int check_in_select_passenger_modify_title = 2131951969;

        public static int check_in_select_passenger_title = 2131951970;

        public static int check_in_thank_you_for_your_flexibility = 2131951971;

        public static int check_in_unavailable = 2131951973;

        public static int check_in_view = 2131951974;

        public static int checkout_flow_feedback_button = 0;

        public static int checkout_flow_loading_problem_feedback_text = 2131951976;

        public static int checkout_flow_loading_problem_feedback_title = 2131951977;

        public static int checkout_flow_ongoing_payment_warning = 2131951978;

        public static int checkout_flow_sca_external_flow_warning = 2131951979;

        public static int checkout_flow_sca_external_flow_warning_negative_action = 2131951980;

        public static int checkout_flow_sca_external_flow_warning_positive_action = 2131951981;

        public static int cmn_add = 2131951985;

        public static int cmn_added = 2131951987;

        public static int cmn_cancel = 2131951989;

        public static int cmn_copied = 2131951990;

        public static int cmn_day_short = 2131951991;

        public static int cmn_done = 2131951992;

        public static int cmn_hour_short = 2131951993;

        public static int cmn_minute_short = 2131951994;

        public static int cmn_select = 2131951995;

        public static int cmn_selected = 2131951996;

        public static int cmn_text_points_avios = 2131951997;

        public static int comfort_seat_description = 2131952000;

        public static int complimentary = 2131952019;

        public static int connect_onboard_wifi = 2131952021;

        public static int consents_allow_all = 2131952023;

        public static int consents_allow_my_selection = 2131952024;

        public static int consents_cookie_settings = 2131952025;

        public static int consents_cookies_description = 2131952026;

        public static int consents_marketing_description = 2131952028;

        public static int consents_marketing_preferences = 2131952029;

        public static int contact_claim_missing_points_subtitle_avios = 0;

        public static int contact_claim_missing_points_title_avios = 0;

        public static int contact_customerCare_basic_phone = 0;

        public static int contact_customerCare_gold_phone = 0;

        public static int contact_customerCare_lumo_phone = 0;

        public static int contact_customerCare_nonmember_phone = 0;

        public static int contact_customerCare_platinum_phone = 0;

        public static int contact_customer_care_customer_service_phone = 2131952032;

        public static int contact_customer_service_sub_title_junior = 0;

        public static int contact_customer_service_sub_title_senior = 0;

        public static int contact_send_email_using_text = 0;

        public static int contact_send_feedback_body = 0;

        public static int contact_send_feedback_no_email_installed = 0;

        public static int contact_send_feedback_obdario_id_body = 0;

        public static int contact_us_ok = 0;

        public static int continue_button_text = 2131952041;

        public static int cookie_policy_link = 2131952042;

        public static int cookie_policy_link_text = 2131952043;

        public static int copy = 0;

        public static int customer_service_call_contact_information = 0;

        public static int default_notification_channel_id = 2131952049;

        public static int description_booking_cancelled = 2131952053;

        public static int description_nordic_sky = 2131952056;

        public static int description_nordic_sky_wifi_error = 2131952057;

        public static int description_notification_permission_rationale = 2131952058;

        public static int description_wifi_locatoin_permission_rationale = 2131952061;

        public static int directions_city_center = 2131952063;

        public static int disclaimer_travel_class_upgrade_business_avios = 2131952065;

        public static int disclaimer_travel_class_upgrade_pe_avios = 2131952066;

        public static int discover_bookNow = 0;

        public static int discover_book_now = 2131952067;

        public static int discover_price_from = 0;

        public static int economy_class_seat = 2131952069;

        public static int edit_passport_date_placeholder = 2131952070;

        public static int edit_passport_error_expired = 2131952071;

        public static int edit_passport_error_number_empty = 2131952072;

        public static int edit_passport_expirity_label = 2131952073;

        public static int edit_passport_issue_label = 2131952074;

        public static int edit_passport_passport_country_label = 2131952075;

        public static int edit_passport_passport_number_label = 2131952076;

        public static int edit_passport_select_country_placeholder = 2131952077;

        public static int edit_passport_title = 2131952078;

        public static int edit_travel_prefs_body = 2131952079;

        public static int edit_travel_prefs_link_meal = 2131952080;

        public static int edit_travel_prefs_link_seat = 2131952081;

        public static int edit_travel_prefs_meal_label = 2131952082;

        public static int edit_travel_prefs_seat_label = 2131952083;

        public static int edit_travel_prefs_title = 2131952084;

        public static int eligibility_booking_cancellation_title = 2131952085;

        public static int eligibility_booking_change_title = 2131952086;

        public static int email_customer_center_sub_title = 0;

        public static int email_customer_center_title = 0;

        public static int empty_string = 2131952100;

        public static int error_transaction_loading_error = 2131952105;

        public static int explore_onboard_menu = 2131952106;

        public static int external_link = 0;

        public static int extraBag_offer_text = 0;

        public static int extraBag_offer_title = 0;

        public static int extraBag_success_credit_card_description = 0;

        public static int extraBag_success_description = 0;

        public static int extraBag_success_title = 0;

        public static int extra_bag_offer_text = 2131952110;

        public static int extra_bag_offer_title = 2131952111;

        public static int extra_bag_title = 2131952112;

        public static int fifth_character = 2131952121;

        public static int finavia_security_queue_no_wait = 0;

        public static int finavia_security_queue_status_request_error = 0;

        public static int finavia_security_queue_wait_shortest_time_minute_msg_pattern = 0;

        public static int finavia_security_queue_wait_shortest_time_minutes_msg_pattern = 0;

        public static int finavia_security_queue_wait_time_minute_msg_pattern = 0;

        public static int find_directions = 2131952123;

        public static int find_directions_to_airport = 2131952124;

        public static int flightInformation_businessClass = 0;

        public static int flightInformation_businessUpgrade_offer_text = 0;

        public static int flightInformation_businessUpgrade_offer_title = 0;

        public static int flightInformation_businessUpgrade_waitlist_offer_text = 0;

        public static int flightInformation_businessUpgrade_waitlist_offer_title = 0;

        public static int flightInformation_checkInStatus_manyPassengers = 0;

        public static int flightInformation_checkInStatus_notAvailable = 0;

        public static int flightInformation_checkInStatus_onePassengerCheckedIn = 0;

        public static int flightInformation_checkInStatus_onePassengerNotCheckedIn = 0;

        public static int flightInformation_economyClass = 0;

        public static int flight_changes_warning_button = 2131952127;

        public static int flight_channel_description = 2131952131;

        public static int flight_channel_name = 2131952132;

        public static int flight_disruption_bottom_sheet_back_button = 2131952133;

        public static int flight_disruption_bottom_sheet_review_button = 2131952134;

        public static int flight_disruption_bottom_sheet_subtitle = 2131952135;

        public static int flight_disruption_bottom_sheet_title = 2131952136;

        public static int flight_info_operated_by = 2131952137;

        public static int flight_info_travel_class_offer_subtitle_2 = 2131952138;

        public static int flight_info_travel_class_offer_subtitle_business = 2131952139;

        public static int flight_info_travel_class_offer_subtitle_pe = 2131952140;

        public static int flight_info_travel_class_offer_waitlist_subtitle_2 = 2131952141;

        public static int flight_info_travel_class_offer_waitlist_subtitle_business = 2131952142;

        public static int flight_info_travel_class_offer_waitlist_subtitle_pe = 2131952143;

        public static int flight_info_travel_class_offer_waitlist_title = 2131952144;

        public static int flight_info_travel_class_upgrade_in_progress = 2131952145;

        public static int flight_info_travel_class_upgrade_on_waitlist_to_business = 2131952146;

        public static int flight_info_travel_class_upgrade_on_waitlist_to_pe = 2131952147;

        public static int flight_information_add_carryon_bag = 2131952148;

        public static int flight_information_add_checked_bag = 2131952149;

        public static int flight_information_booking_ref = 2131952152;

        public static int flight_information_business_class = 2131952153;

        public static int flight_information_business_upgrade_offer_text = 2131952154;

        public static int flight_information_business_upgrade_offer_title = 2131952155;

        public static int flight_information_business_upgrade_waitlist_offer_text = 2131952157;

        public static int flight_information_business_upgrade_waitlist_offer_title = 2131952158;

        public static int flight_information_check_in_open_status_check_in_closed = 2131952160;

        public static int flight_information_check_in_status_many_passengers = 2131952162;

        public static int flight_information_check_in_status_not_available = 2131952163;

        public static int flight_information_check_in_status_one_passenger_checked_in = 2131952164;

        public static int flight_information_check_in_status_one_passenger_not_checked_in = 2131952165;

        public static int flight_information_economy_class = 2131952167;

        public static int flight_information_modify_check_in = 2131952170;

        public static int flight_information_operated_by_ssh = 2131952173;

        public static int flight_information_premium_economy_class = 2131952175;

        public static int flight_information_show_boarding_pass = 2131952176;

        public static int flight_information_show_boarding_passes = 2131952177;

        public static int flight_information_upgrades_ssh_label = 2131952180;

        public static int flight_more_travel_extras = 2131952181;

        public static int flight_tab_collapsed_flight_schedule = 2131952183;

        public static int flight_tab_collapsed_included_in_booking = 2131952184;

        public static int flight_tab_collapsed_travel_extras = 2131952185;

        public static int flight_tab_flight_schedule = 2131952186;

        public static int flight_tab_included_in_booking = 2131952187;

        public static int flight_tab_travel_extras = 2131952188;

        public static int fourth_character = 2131952191;

        public static int free_seat_reservation_disclaimer_description = 2131952192;

        public static int free_seats_reservation_disclaimer_description = 2131952193;

        public static int frst_character = 2131952194;

        public static int gate_closed = 2131952195;

        public static int gate_not_announced = 2131952196;

        public static int gate_number = 2131952197;

        public static int gate_opens_at = 2131952198;

        public static int gate_unavailable = 2131952199;

        public static int generic_error_button = 2131952201;

        public static int generic_error_meessage_title = 2131952202;

        public static int generic_error_message_description = 2131952203;

        public static int generic_error_message_profile_description = 2131952204;

        public static int get_printed_boarding_pass = 2131952205;

        public static int gettingTo_atTheAirport = 0;

        public static int gettingTo_city = 0;

        public static int gettingTo_distanceKm = 0;

        public static int gettingTo_distanceToAirport = 0;

        public static int gettingTo_distanceToAirportContent = 0;

        public static int gettingTo_distanceUnavailable = 0;

        public static int gettingTo_locationNotAvailable = 0;

        public static int gettingTo_permissionNeed = 0;

        public static int getting_to_at_the_airport = 2131952207;

        public static int getting_to_bus_station_label = 2131952208;

        public static int getting_to_city = 2131952210;

        public static int getting_to_distance_km = 2131952211;

        public static int getting_to_distance_to_airport = 2131952212;

        public static int getting_to_distance_to_airport_content = 2131952213;

        public static int getting_to_distance_unavailable = 2131952214;

        public static int getting_to_location_not_available = 2131952215;

        public static int getting_to_permission_need = 2131952216;

        public static int global_baggage_drop_closes_at = 2131952217;

        public static int global_boarding = 0;

        public static int global_boardingSoon = 0;

        public static int global_checkMonitors = 0;

        public static int global_check_in_is_open = 2131952218;

        public static int global_check_in_opens_today = 2131952219;

        public static int global_checkinOpensToday = 0;

        public static int global_daysToDeparture = 0;

        public static int global_days_to_departure = 2131952220;

        public static int global_default_body_boarding = 2131952221;

        public static int global_default_body_en_route = 2131952222;

        public static int global_default_body_gate_open = 2131952223;

        public static int global_default_body_go_to_gate = 2131952224;

        public static int global_default_body_welcome_on_board = 2131952225;

        public static int global_default_body_welcome_to = 2131952226;

        public static int global_default_title_boarding = 2131952227;

        public static int global_default_title_en_route = 2131952228;

        public static int global_default_title_gate_open = 2131952229;

        public static int global_default_title_go_to_gate = 2131952230;

        public static int global_default_title_waiting_for_gate = 2131952231;

        public static int global_default_title_welcome_on_board = 2131952232;

        public static int global_default_title_welcome_to = 2131952234;

        public static int global_departureDayAfterTomorrow = 0;

        public static int global_departureTomorrow = 0;

        public static int global_departure_at = 2131952235;

        public static int global_departure_tomorrow = 2131952236;

        public static int global_departure_tomorrow_at = 2131952237;

        public static int global_fallback_body_fallback_gate = 2131952238;

        public static int global_fallback_body_fallback_no_info = 2131952239;

        public static int global_fallback_title_fallback_gate = 2131952240;

        public static int global_flightEnRoute = 0;

        public static int global_flightLanded = 0;

        public static int global_gateClosed = 0;

        public static int global_gateIsClosing = 0;

        public static int global_gate_opening_at = 2131952241;

        public static int global_gate_opening_at_no_gate = 2131952242;

        public static int global_gotoGateBoardingInMins = 0;

        public static int global_hoursAndMinutesToBoarding = 0;

        public static int global_hoursToBoarding = 0;

        public static int global_minutesToBoarding = 0;

        public static int global_offline_subheader_offline_screens = 2131952243;

        public static int global_offline_title_offline_screens = 2131952244;

        public static int global_remainingFlightTime = 0;

        public static int google_wallet_button = 2131952249;

        public static int google_wallet_terms = 2131952250;

        public static int hours = 2131952256;

        public static int hours_and_minutes = 2131952257;

        public static int how_does_it_work = 2131952258;

        public static int how_to_connect_wifi = 2131952259;

        public static int id_tickets = 2131952261;

        public static int image_desc_permission_view_logged_in = 2131952262;

        public static int in_chat = 2131952263;

        public static int included = 2131952265;

        public static int jatka = 2131952271;

        public static int join_acceptRules_programme = 0;

        public static int join_accept_rules_programme = 2131952273;

        public static int join_backend_error = 2131952274;

        public static int join_junior_alert_button = 0;

        public static int join_junior_alert_text = 0;

        public static int join_junior_alert_title = 0;

        public static int join_birthday = 2131952275;

        public static int join_instructions = 2131952286;

        public static int join_programme_link = 2131952296;

        public static int join_successText = 0;

        public static int join_success_text = 2131952298;

        public static int keskeytä = 2131952301;

        public static int landing_screen_continue_as_guest_button = 2131952302;

        public static int landing_screen_join_button = 2131952303;

        public static int landing_screen_login_button = 2131952304;

        public static int landing_screen_title = 2131952305;

        public static int last_character = 2131952306;

        public static int less_than_a_minute = 2131952307;

        public static int link_error_customer_support = 0;

        public static int live_priority_chat_title = 0;

        public static int login_email_error_content = 0;

        public static int login_email_hint = 0;

        public static int login_errorMessage = 0;

        public static int login_error_dialog_description = 2131952316;

        public static int login_error_dialog_title = 2131952317;

        public static int login_error_message = 0;

        public static int login_fetchErrorMessage = 0;

        public static int login_fetch_error_message = 0;

        public static int login_hidePwd = 0;

        public static int login_hide_pwd = 2131952322;

        public static int login_instructions = 0;

        public static int login_instructionsWhenFromBooking = 0;

        public static int login_instructions_when_from_booking = 0;

        public static int login_obdario_plus_error_content = 0;

        public static int login_obdario_plus_hint = 0;

        public static int login_password_error_content = 0;

        public static int login_showPwd = 0;

        public static int login_show_pwd = 2131952332;

        public static int manage_booking_add_to_calendar = 2131952417;

        public static int manage_booking_cancel_booking = 2131952418;

        public static int manage_booking_change_flights = 2131952419;

        public static int meals_list_item_select = 0;

        public static int meals_list_item_selected = 0;

        public static int meals_list_points = 0;

        public static int meals_list_sliderbuttontext = 0;

        public static int meals_offer_available_text = 2131952447;

        public static int meals_offer_available_title = 2131952448;

        public static int meals_offer_purchased_text = 2131952449;

        public static int meals_offer_purchased_title = 2131952450;

        public static int meals_order_summary_section_description_with_onboard = 2131952452;

        public static int meals_purchase_completed_button = 0;

        public static int meals_purchase_completed_text = 2131952453;

        public static int meals_purchase_completed_text_points = 0;

        public static int meals_purchase_completed_title = 0;

        public static int meals_scroll_to_bottom_title = 2131952455;

        public static int meals_selector_cancel = 2131952456;

        public static int meals_selector_confirm = 2131952457;

        public static int meals_selector_override = 2131952458;

        public static int menu = 0;

        public static int menu_description = 0;

        public static int menu_via = 0;

        public static int menus = 0;

        public static int migration_offline_body = 2131952466;

        public static int migration_offline_header = 2131952467;

        public static int migration_ongoing_please_wait_screen_body = 2131952468;

        public static int migration_ongoing_please_wait_screen_header = 2131952469;

        public static int migration_worker_channel_description = 2131952470;

        public static int migration_worker_channel_name = 2131952471;

        public static int migration_worker_notification_body = 2131952472;

        public static int migration_worker_notification_channel_id = 2131952473;

        public static int migration_worker_notification_header = 2131952474;

        public static int minutes = 2131952475;

        public static int mobile_boarding_pass_unavailable = 2131952476;

        public static int mobile_team_email = 0;

        public static int more_menu_chat_desc = 0;

        public static int more_menu_chat_title = 0;

        public static int more_menu_service_desk_desc = 0;

        public static int more_menu_service_desk_title = 0;

        public static int more_menu_shopping_desc_avios = 0;

        public static int more_menu_shopping_title = 0;

        public static int my_booking_all_passengers = 2131952551;

        public static int my_booking_carry_on_bag_add = 2131952552;

        public static int my_booking_checked_bag_add = 2131952553;

        public static int my_booking_checked_bag_add_more = 2131952554;

        public static int my_booking_click_to_open = 2131952555;

        public static int my_booking_generic_add = 2131952556;

        public static int my_booking_lounge_add = 2131952557;

        public static int my_booking_lounge_bottom_sheet_title = 2131952558;

        public static int my_booking_lounge_long_haul_bottom_sheet_text = 2131952560;

        public static int my_booking_lounge_short_haul_bottom_sheet_text = 2131952561;

        public static int my_booking_manage_booking = 2131952562;

        public static int my_booking_manage_booking_content_description = 2131952563;

        public static int my_booking_meal_add = 2131952564;

        public static int my_booking_meal_onboard = 2131952565;

        public static int my_booking_no_carry_on_bag = 2131952566;

        public static int my_booking_no_checked_bags = 2131952567;

        public static int my_booking_no_internet_access = 2131952568;

        public static int my_booking_no_lounge_access = 2131952569;

        public static int my_booking_no_meals_included = 2131952570;

        public static int my_booking_no_priority_service_included = 2131952571;

        public static int my_booking_no_seat_selected = 2131952572;

        public static int my_booking_not_selected = 2131952573;

        public static int my_booking_other_flights_on_this_booking = 2131952574;

        public static int my_booking_price_from = 2131952576;

        public static int my_booking_price_from_with_avios = 2131952577;

        public static int my_booking_priority_add = 2131952578;

        public static int my_booking_priority_bottom_sheet_text = 2131952579;

        public static int my_booking_priority_bottom_sheet_title = 2131952580;

        public static int my_booking_seat_add = 2131952582;

        public static int my_booking_sport_add_more = 2131952583;

        public static int my_booking_travel_class_category_label = 2131952584;

        public static int my_booking_travel_class_upgrade_on_waitlist_text = 2131952585;

        public static int my_booking_travel_class_upgrade_on_waitlist_to_business_section_title = 2131952586;

        public static int my_booking_travel_class_upgrade_on_waitlist_to_business_title = 2131952587;

        public static int my_booking_travel_class_upgrade_on_waitlist_to_pe_section_title = 2131952588;

        public static int my_booking_travel_class_upgrade_on_waitlist_to_pe_title = 2131952589;

        public static int my_booking_whats_included = 2131952590;

        public static int my_booking_wifi_add = 2131952591;

        public static int my_booking_wifi_add_more = 2131952592;

        public static int my_booking_wifi_bottom_sheet_text_bottom = 2131952593;

        public static int my_booking_wifi_bottom_sheet_text_top = 2131952594;

        public static int my_booking_wifi_bottom_sheet_title_bottom = 2131952595;

        public static int my_booking_wifi_bottom_sheet_title_top = 2131952596;

        public static int my_booking_wifi_how_to = 2131952597;

        public static int my_booking_wifi_internet_package = 2131952598;

        public static int my_booking_wifi_message_package = 2131952599;

        public static int my_trips_bound_status_arrived = 2131952601;

        public static int my_trips_bound_status_cancelled = 2131952602;

        public static int my_trips_bound_status_delay = 2131952603;

        public static int my_trips_bound_status_landed = 2131952604;

        public static int my_trips_find_a_booking = 2131952605;

        public static int my_trips_flight_note_canceled = 2131952606;

        public static int my_trips_flight_note_delayed = 2131952607;

        public static int my_trips_flight_note_flight_changed = 2131952608;

        public static int my_trips_my_flights = 2131952610;

        public static int my_trips_show_less = 2131952611;

        public static int my_trips_show_more = 2131952612;

        public static int myjourneys_btn_show_less = 2131952613;

        public static int myjourneys_btn_show_more = 2131952614;

        public static int myjourneys_no_upcoming_trips = 2131952615;

        public static int myjourneys_text_segment_via = 2131952616;

        public static int myjourneys_text_several_segments = 2131952617;

        public static int no = 0;

        public static int no_account_data_to_show = 2131952625;

        public static int no_sim_card_detected = 2131952629;

        public static int no_thanks = 0;

        public static int no_transaction_data_to_show = 2131952631;

        public static int non_schengen_check_in_airport = 2131952632;

        public static int non_schengen_check_in_failed = 2131952633;

        public static int non_schengen_check_in_success = 2131952634;

        public static int non_schengen_give_feedback = 2131952635;

        public static int non_schengen_loader_description = 2131952636;

        public static int non_schengen_loader_title = 2131952637;

        public static int non_schengen_partial_airport = 2131952638;

        public static int non_schengen_partial_check_in = 2131952639;

        public static int non_schengen_partial_try_again_or_airport = 2131952640;

        public static int non_schengen_passenger_rights = 2131952641;

        public static int non_schengen_start_over = 2131952642;

        public static int non_schengen_top_bar_title = 2131952643;

        public static int non_schengen_try_again_or_airport = 2131952644;

        public static int nordic_sky_available_service_different_packages = 2131952645;

        public static int nordic_sky_available_service_flight_audiobooks = 2131952646;

        public static int nordic_sky_available_service_flight_aviation_game = 2131952647;

        public static int nordic_sky_available_service_magazines = 2131952648;

        public static int nordic_sky_benefit_complimentary_wifi_30_min = 0;

        public static int nordic_sky_benefit_complimentary_wifi_60_min = 0;

        public static int nordic_sky_benefit_complimentary_wifi_lumo_platinum = 0;

        public static int nordic_sky_benefit_purchase_wifi = 0;

        public static int nordic_sky_benefit_purchase_wifi_points = 0;

        public static int nordic_sky_dialog_cancel = 2131952649;

        public static int nordic_sky_dialog_content = 2131952650;

        public static int nordic_sky_dialog_header = 2131952651;

        public static int nordic_sky_dialog_join = 2131952652;

        public static int nordic_sky_error_button = 0;

        public static int nordic_sky_error_description = 0;

        public static int nordic_sky_error_header = 0;

        public static int nordic_sky_error_open_settings = 0;

        public static int not_available = 0;

        public static int not_eligible = 2131952656;

        public static int not_eligible_ssr = 2131952657;

        public static int not_included = 2131952658;

        public static int not_optimized_accessibility = 2131952659;

        public static int obdario_basic_email = 0;

        public static int obdario_gold_email = 0;

        public static int obdario_lumo_email = 0;

        public static int obdario_platinum_email = 0;

        public static int offer_description_lounge = 2131952661;

        public static int offer_description_sports_equipment = 2131952664;

        public static int offer_title_lounge = 2131952666;

        public static int offer_title_priority_caroussel = 2131952668;

        public static int offer_title_sports_equipment = 2131952670;

        public static int offer_title_wifi_caroussel = 2131952672;

        public static int onboard_menu_description = 2131952674;

        public static int onboard_menu_offer_description = 2131952675;

        public static int onboard_menu_offer_title = 2131952676;

        public static int open_boarding_pass = 2131952680;

        public static int open_with = 2131952681;

        public static int or_points_avios = 2131952682;

        public static int page_indicator_description = 2131952684;

        public static int paid_seat_reservation_disclaimer_description = 2131952685;

        public static int paid_seats_reservation_disclaimer_description = 2131952686;

        public static int payment_continue_to_external_payment = 2131952692;

        public static int payment_continue_with_selection = 2131952693;

        public static int payment_options_payWithCreditCard = 0;

        public static int payment_options_pay_with_credit_card = 2131952695;

        public static int payment_options_pay_with_points_avios = 2131952696;

        public static int payment_purchase_current_points_available = 0;

        public static int payment_purchase_current_points_available_avios = 2131952697;

        public static int payment_purchase_pay_with_obdario_plus = 0;

        public static int payment_slide_to_purchase = 2131952698;

        public static int permissions_specific_text_LOCATION = 0;

        public static int permissions_specific_text_location = 2131952699;

        public static int permissions_we_care_about_your_privacy = 2131952700;

        public static int pick_up_your_baggage = 2131952701;

        public static int pre_chat_dialog_description = 2131952706;

        public static int pre_chat_dialog_title = 2131952707;

        public static int premium_economy_seat = 2131952717;

        public static int price_format = 2131952718;

        public static int price_format_value = 2131952719;

        public static int price_format_value_symbol = 2131952720;

        public static int price_from_format = 2131952722;

        public static int price_from_format_with_points_avios = 2131952724;

        public static int profile_award_points_description = 0;

        public static int profile_lumo_flights_progress_text = 0;

        public static int profile_lumo_points_progress_text = 0;

        public static int profile_point_balance_points_required = 0;

        public static int profile_tierBenefits_1hFreeOnLonghaul30minOnShorthaul = 0;

        public static int profile_tierBenefits_benefits = 0;

        public static int profile_tierBenefits_bookFlights = 0;

        public static int profile_tierBenefits_dedicatedCustomerService = 0;

        public static int profile_tierBenefits_discountAdvanceReservation = 0;

        public static int profile_tierBenefits_earnPoints = 0;

        public static int profile_tierBenefits_emailChooserText = 0;

        public static int profile_tierBenefits_extraBag = 0;

        public static int profile_tierBenefits_extraBagWithSportsEquipment = 0;

        public static int profile_tierBenefits_freeAdvanceReservation = 0;

        public static int profile_tierBenefits_fullFreeWifiOnLonghaul30minOnShorthaul = 0;

        public static int profile_tierBenefits_loungeAccessWithAvec = 0;

        public static int profile_tierBenefits_lumoLoungeWithAvec = 0;

        public static int profile_tierBenefits_lumofreeAdvanceReservation = 0;

        public static int profile_tierBenefits_lumofreeWifi = 0;

        public static int profile_tierBenefits_offers = 0;

        public static int profile_tierBenefits_premiumAndPlatinumLoungeWithAvec = 0;

        public static int profile_tierBenefits_premiumLoungeWithAvec = 0;

        public static int profile_tierBenefits_priorityCheckIn = 0;

        public static int profile_tierBenefits_priorityCheckInSilver = 0;

        public static int profile_tierBenefits_regularCustomerService = 0;

        public static int profile_tier_date_gain_text = 0;

        public static int profile_tier_date_maintain_text = 0;

        public static int profile_tier_flights_gain_tier_text = 0;

        public static int profile_tier_flights_maintain_text = 0;

        public static int profile_tier_junior_description = 0;

        public static int profile_tier_lumo_gained = 0;

        public static int profile_tier_platinum_lumo_points_instruct = 0;

        public static int profile_tier_points_gain_tier_text = 0;

        public static int profile_tier_points_maintain_text = 0;

        public static int profile_tier_valid_until = 0;

        public static int profile_tier_valid_until_end = 0;

        public static int profile_transactions_loading_failed = 0;

        public static int profile_transactions_obdario_plus_service_center = 0;

        public static int profile_view_progress_obdario_flights_to_maintain = 0;

        public static int profile_view_progress_obdario_tier_points_to_maintain = 0;

        public static int profile_vouchers_europe = 0;

        public static int profile_vouchers_longHaul = 0;

        public static int profile_vouchers_noVouchers = 0;

        public static int profile_vouchers_voucherInfo = 0;

        public static int profile_vouchers_voucherInfo_noExpirationDate = 0;

        public static int purchase_failure_back = 0;

        public static int purchase_failure_text = 0;

        public static int purchase_failure_title = 0;

        public static int purchase_succeeded_ok = 0;

        public static int purchase_success_title = 2131952734;

        public static int report_a_problem_email_subject = 0;

        public static int resetPassword_backend_error = 0;

        public static int resetPassword_error = 0;

        public static int resetPassword_instructions = 0;

        public static int resetPassword_success = 0;

        public static int resetPassword_telNumber = 0;

        public static int reset_password_backend_error = 2131952743;

        public static int reset_password_error = 0;

        public static int reset_password_help_text = 0;

        public static int reset_password_help_text_link = 0;

        public static int reset_password_instructions = 0;

        public static int reset_password_success = 0;

        public static int safe_travel_domestic_desc = 0;

        public static int safe_travel_domestic_title = 0;

        public static int safe_travel_health_desc = 0;

        public static int safe_travel_health_title = 0;

        public static int safe_travel_international_desc = 0;

        public static int safe_travel_international_title = 0;

        public static int same_terminal_all_flights = 2131952755;

        public static int seatmap_description_business_class_seats = 2131952761;

        public static int seatmap_description_economy_class_seats = 2131952762;

        public static int seatmap_description_premium_economy_class_seats = 2131952763;

        public static int second_character = 2131952764;

        public static int select_flight_bottom_sheet_not_available = 2131952765;

        public static int select_flight_bottom_sheet_title = 2131952766;

        public static int settings_logout_btn = 2131952772;

        public static int settings_privacy_cookies_description = 2131952775;

        public static int settings_privacy_marketing = 2131952778;

        public static int settings_privacy_marketing_description = 2131952779;

        public static int settings_privacy_policy_link = 2131952780;

        public static int settings_privacy_policy_link_text = 2131952781;

        public static int shop_description = 0;

        public static int shop_description_logged_in = 0;

        public static int shop_subtitle_text = 0;

        public static int shop_subtitle_text_logged_in = 0;

        public static int sixth_character = 2131952785;

        public static int smi_failed_to_download = 2131952836;

        public static int ssh_at_the_terminal = 2131952969;

        public static int ssh_transfer_time_between = 2131952970;

        public static int startpage_login = 0;

        public static int subtitle_ancillary_purchase_completed = 2131952976;

        public static int subtitle_lounge_ancillary_purchase_completed = 2131952980;

        public static int subtitle_no_email_address = 2131952981;

        public static int subtitle_nordic_sky = 2131952982;

        public static int subtitle_priority_ancillary_purchase_completed = 2131952983;

        public static int suggest_a_feature_email_subject = 0;

        public static int terminalMaps = 0;

        public static int terminalMaps_overview = 0;

        public static int terminal_map = 2131952993;

        public static int terminal_maps = 2131952994;

        public static int terminal_maps_overview = 2131952995;

        public static int terminal_number = 2131952997;

        public static int text_accessibility_backspace = 2131953002;

        public static int thank_you_feedback = 0;

        public static int third_character = 2131953016;

        public static int tiers_junior = 0;

        public static int tiers_lifetime = 0;

        public static int tiers_longNames_basic = 0;

        public static int tiers_longNames_club = 0;

        public static int tiers_longNames_gold = 0;

        public static int tiers_longNames_junior = 0;

        public static int tiers_longNames_lumo = 0;

        public static int tiers_longNames_platinum = 0;

        public static int tiers_longNames_silver = 0;

        public static int tiers_longNames_unspecific = 0;

        public static int tiers_shortNames_basic = 0;

        public static int tiers_shortNames_club = 0;

        public static int tiers_shortNames_gold = 0;

        public static int tiers_shortNames_junior = 0;

        public static int tiers_shortNames_lumo = 0;

        public static int tiers_shortNames_platinum = 0;

        public static int tiers_shortNames_silver = 0;

        public static int timeline_v2_boarding_now = 2131953017;

        public static int timeline_v2_boarding_soon = 2131953018;

        public static int timeline_v2_check_airport_screens_for_gate_information = 2131953019;

        public static int timeline_v2_check_in_not_yet_open = 2131953020;

        public static int timeline_v2_check_in_opens = 2131953021;

        public static int timeline_v2_days = 2131953022;

        public static int timeline_v2_en_route = 2131953023;

        public static int timeline_v2_en_route_to_transfer = 2131953024;

        public static int timeline_v2_flight_cancelled = 2131953025;

        public static int timeline_v2_from_bus_station = 2131953026;

        public static int timeline_v2_gate_is_closing = 2131953027;

        public static int timeline_v2_go_to_gate = 2131953029;

        public static int timeline_v2_hours_and_minutes_format = 2131953032;

        public static int timeline_v2_in_case_of_disruption = 2131953033;

        public static int timeline_v2_message_with_new_details = 2131953034;

        public static int timeline_v2_new_travel_plan = 2131953036;

        public static int timeline_v2_please_review_the_changes = 2131953037;

        public static int timeline_v2_remaining_hours = 2131953038;

        public static int timeline_v2_remaining_hours_and_minutes = 2131953039;

        public static int timeline_v2_remaining_less_than_a_minute = 2131953040;

        public static int timeline_v2_remaining_minutes = 2131953041;

        public static int timeline_v2_remaining_travel_time = 2131953042;

        public static int timeline_v2_soon = 2131953043;

        public static int timeline_v2_there_are_changes_to_your_flight = 2131953044;

        public static int timeline_v2_tomorrow = 2131953045;

        public static int timeline_v2_transfer_in = 2131953046;

        public static int timeline_v2_waiting_for_gate_x_to_open = 2131953047;

        public static int timeline_v2_we_hope_you_enjoyed_your_flight = 2131953048;

        public static int timeline_v2_welcome_to = 2131953049;

        public static int timeline_v2_your_bus_to_x_is_departing_in = 2131953050;

        public static int timeline_v2_your_flight_is_departing_in = 2131953051;

        public static int timeline_v2_your_next_flight_at_from_gate = 2131953052;

        public static int timeline_v2_your_next_flight_is_departing_in = 2131953053;

        public static int title_ancillary_purchase_completed = 2131953054;

        public static int title_booking_cancelled = 2131953055;

        public static int title_nordic_sky = 2131953060;

        public static int title_nordic_sky_wifi_error = 2131953061;

        public static int title_notification_permission_rationale = 2131953062;

        public static int title_travel_class_upgrade = 2131953067;

        public static int title_travel_class_upgrade_business_success = 2131953070;

        public static int title_travel_class_upgrade_pe_success = 2131953073;

        public static int title_travel_class_upgrade_waitlist_business_success = 2131953074;

        public static int title_travel_class_upgrade_waitlist_pe_success = 2131953075;

        public static int title_travel_class_waitlist = 2131953076;

        public static int title_try_again_later = 2131953077;

        public static int title_wifi_locatoin_permission_rationale = 2131953078;

        public static int title_your_booking_includes = 2131953079;

        public static int top_bar_data_just_updated_ago = 2131953082;

        public static int top_bar_data_just_updated_now = 2131953083;

        public static int top_bar_stale_data = 2131953084;

        public static int touroperator_tickets = 2131953085;

        public static int transfer_time = 2131953087;

        public static int transfer_timeBetween = 0;

        public static int transfer_time_between = 2131953088;

        public static int transfer_transferNotice = 0;

        public static int transfer_transfer_notice = 2131953089;

        public static int travel_class = 2131953090;

        public static int travel_class_upgrade_available_upgrade_benefits = 2131953091;

        public static int travel_class_upgrade_backend_error = 2131953092;

        public static int travel_class_upgrade_business_description = 2131953093;

        public static int travel_class_upgrade_european_upgrade_benefit = 2131953094;

        public static int travel_class_upgrade_longhaul_upgrade_benefit = 2131953095;

        public static int travel_class_upgrade_name_business = 2131953096;

        public static int travel_class_upgrade_name_pe = 2131953097;

        public static int travel_class_upgrade_offer_loading_failed = 2131953098;

        public static int travel_class_upgrade_pe_description = 2131953099;

        public static int travel_class_upgrade_success_credit_card = 2131953100;

        public static int travel_class_upgrade_success_points_avios = 2131953101;

        public static int travel_class_upgrade_success_waitlist_credit_card = 2131953102;

        public static int travel_class_upgrade_success_waitlist_points_avios = 2131953103;

        public static int travel_class_upgrade_upgrade_benefit_benefit = 2131953104;

        public static int trip_information_label = 2131953105;

        public static int trip_information_travel_time = 2131953106;

        public static int unsaved_changes_body = 2131953107;

        public static int unsaved_changes_continue = 2131953108;

        public static int unsaved_changes_discard = 2131953109;

        public static int unsaved_changes_title = 2131953110;

        public static int url_manage_booking = 2131953112;

        public static int vdb_bottom_sheet_body = 2131953113;

        public static int vdb_bottom_sheet_card_1_bp_1_body = 2131953114;

        public static int vdb_bottom_sheet_card_1_bp_1_title = 2131953115;

        public static int vdb_bottom_sheet_card_1_bp_2_title = 2131953116;

        public static int vdb_bottom_sheet_card_1_bp_3_body = 2131953117;

        public static int vdb_bottom_sheet_card_1_bp_3_title = 2131953118;

        public static int vdb_bottom_sheet_card_1_item_1 = 0;

        public static int vdb_bottom_sheet_card_1_item_1_body = 0;

        public static int vdb_bottom_sheet_card_1_item_2 = 0;

        public static int vdb_bottom_sheet_card_1_item_2_body = 0;

        public static int vdb_bottom_sheet_card_1_item_2_bp = 0;

        public static int vdb_bottom_sheet_card_1_item_3 = 0;

        public static int vdb_bottom_sheet_card_1_title = 2131953119;

        public static int vdb_bottom_sheet_card_2_body = 2131953120;

        public static int vdb_bottom_sheet_card_2_external_link = 2131953121;

        public static int vdb_bottom_sheet_card_2_item_1_body = 2131953122;

        public static int vdb_bottom_sheet_card_2_item_1_title = 2131953123;

        public static int vdb_bottom_sheet_card_2_item_2_body = 2131953124;

        public static int vdb_bottom_sheet_card_2_item_2_bp = 2131953125;

        public static int vdb_bottom_sheet_card_2_item_2_title = 2131953126;

        public static int vdb_bottom_sheet_card_2_item_3_bp_1 = 2131953127;

        public static int vdb_bottom_sheet_card_2_item_3_bp_2 = 2131953128;

        public static int vdb_bottom_sheet_card_2_item_3_title = 2131953129;

        public static int vdb_bottom_sheet_card_2_title = 2131953130;

        public static int vdb_bottom_sheet_card_3_radio_button_1 = 2131953131;

        public static int vdb_bottom_sheet_card_3_radio_button_2 = 2131953132;

        public static int vdb_bottom_sheet_card_3_title = 2131953133;

        public static int vdb_bottom_sheet_confirm_button = 2131953134;

        public static int vdb_bottom_sheet_note = 2131953135;

        public static int vdb_bottom_sheet_title = 2131953136;

        public static int vdb_my_journeys_bottom_sheet_long_body = 2131953137;

        public static int vdb_my_journeys_bottom_sheet_short_body = 2131953138;

        public static int vdb_my_journeys_bottom_sheet_title = 2131953139;

        public static int vdb_my_journeys_info_button = 2131953140;

        public static int vdb_my_journeys_info_title = 2131953141;

        public static int vdb_passenger_rights_url = 2131953142;

        public static int welcome_onboard = 2131953144;

        public static int welcome_onboard_description_guest = 2131953145;

        public static int welcome_onboard_description_join = 2131953146;

        public static int welcome_onboard_description_loggedIn = 0;

        public static int welcome_to_obdario_application = 2131953148;

        public static int wing_of_a_obdario_plane = 2131953149;

        public static int x_comma_y = 2131953150;

        public static int x_dash_y = 2131953151;

        public static int yes = 0;

        public static int yes_sure = 0;
    }

    public static final class style {

        public static int AppTheme_Cursor = 2132017164;

        public static int AppTheme_DatePickerTheme = 2132017165;

        public static int Paragraph_Large_NordicBlue300 = 2132017543;

        public static int Paragraph_Large_NordicBlue900 = 2132017545;

        public static int Paragraph_Large_Strong_NordicBlue900 = 2132017548;

        public static int TransparentBottomSheetDialogTheme = 2132018099;
    }

    public static final class styleable {

        public static int[] AncillaryImageHeroInfo = {};

        public static int[] AncillaryPricesHeaderView = {2130903718, 2130903719, 2130904199};

        public static int AncillaryPricesHeaderView_imgSource = 0;

        public static int AncillaryPricesHeaderView_imgUrl = 1;

        public static int AncillaryPricesHeaderView_showMoreInfo = 2;

        public static int[] Button = {};

        public static int Button_android_text = 0;

        public static int Button_background = 0;

        public static int Button_button_type = 0;

        public static int Button_icon = 0;

        public static int Button_textColor = 0;

        public static int Button_textSize = 0;

        public static int[] CircleProgressBar = {};

        public static int[] FeedbackView = {
                2130903590, 2130903591, 2130903592, 2130903593
        };

        public static int[] FlightErrorView = {2130903532, 2130903536};

        public static int FlightErrorView_errorHeader = 0;

        public static int FlightErrorView_errorInstruction = 1;

        public static int[] HeightAdjustingImageView = {2130903716};

        public static int HeightAdjustingImageView_imageSource = 0;

        public static int[] IconLabel = {
                2130903056, 2130903706, 2130903740, 2130903745, 2130903746, 2130903747,
                2130903750, 2130903754, 2130903768, 2130903772, 2130903773, 2130903774,
                2130903779, 2130903780
        };

        public static int IconLabel_actionIcon = 0;

        public static int IconLabel_iconUrl = 1;

        public static int IconLabel_itemActionIconTint = 2;

        public static int IconLabel_itemHeader = 3;

        public static int IconLabel_itemHeaderAccText = 4;

        public static int IconLabel_itemHeaderColor = 5;

        public static int IconLabel_itemIcon = 6;

        public static int IconLabel_itemIconTint = 7;

        public static int IconLabel_itemShowArrow = 8;

        public static int IconLabel_itemText = 9;

        public static int IconLabel_itemTextAccText = 10;

        public static int IconLabel_itemTextColor = 12;

        public static int IconLabel_itemTextSize = 13;

        public static int[] LabeledText = {
                2130903085, 2130903090, 2130903786, 2130903792, 2130903793, 2130904318,
                2130904396
        };

        public static int LabeledText_additionalInfo = 0;

        public static int LabeledText_align = 1;

        public static int LabeledText_label = 2;

        public static int LabeledText_labelTextIcon = 3;

        public static int LabeledText_labelTextSize = 4;

        public static int LabeledText_text = 5;

        public static int LabeledText_textSize = 6;

        public static int[] LoadingOverlay = {2130903123};

        public static int LoadingOverlay_backgroundColor = 0;

        public static int[] MealSelector = {
                2130903191, 2130903199, 2130903208, 2130903209, 2130903210, 2130903735,
                2130904497
        };

        public static int MealSelector_buttonBackground = 0;

        public static int MealSelector_buttonIcon = 1;

        public static int MealSelector_buttonText = 2;

        public static int MealSelector_buttonTextColor = 3;

        public static int MealSelector_buttonTextSize = 4;

        public static int[] MenuTitle = {2130903976, 2130903977};

        public static int[] PaymentMethodOption = {
                2130903118, 2130903119, 2130903120, 2130904142, 2130904143
        };

        public static int[] ProfileTierProgress = {};

        public static int[] ScrollViewWithHelperButton = {
                2130903463, 2130904069, 2130904070
        };

        public static int ScrollViewWithHelperButton_defaultOverlayText = 0;

        public static int ScrollViewWithHelperButton_overlayAppearanceThreshold = 1;

        public static int ScrollViewWithHelperButton_overlayLayout = 2;

        public static int[] SeparatorEditText = {
                2130903594, 2130903733
        };

        public static int SeparatorEditText_fieldCount = 0;

        public static int SeparatorEditText_inputType = 1;

        public static int[] TitleText = {
                2130903876, 2130904378, 2130904444
        };

        public static int TitleText_lineColor = 0;

        public static int TitleText_textColor = 1;

        public static int TitleText_titleText = 2;

        public static int[] TopBar = {2130904459};
    }

    public static final class xml {

        public static int remote_config_defaults = 2132148231;
    }
}
