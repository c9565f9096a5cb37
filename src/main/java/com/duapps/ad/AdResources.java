/*
 * Gathers the package's Android resource ids into nested holder classes, one per kind: drawables,
 * dimensions, layouts, view ids, strings, animations and colors, plus a Styleable class for custom
 * view attributes. Every field in the first seven classes is a public static final int set from
 * the R entry of the same name. R has no qualifier and no import, so it resolves to
 * com.duapps.ad.R. Callers can write AdResources.LayoutRes.exit_scene_ad where they would
 * otherwise write R.layout.exit_scene_ad. There are no methods and no state beyond these values,
 * so no call order applies. Styleable pairs each attribute array with index constants that must
 * match the array's entry order.
 */
package com.duapps.ad;

/**
 * Declared final and holding only static nested classes, so callers reach values by path, for
 * example AdResources.ColorRes.exit_translucent_bg, never through an instance. Nesting by kind
 * lets one name exist in two kinds without a clash. Worked case: duapps_ad_offer_wall_loading
 * appears both in StringRes, from R.string, and in IdRes, from R.id. The two fields hold separate
 * ints, just as R keeps R.string and R.id apart.
 */
public final class AdResources {

    // 图片资源管理实现
    public static final class DrawableRes {
        /**
         * Each value is a drawable resource id, an int that names an image among the package
         * resources, not a loaded Drawable. To show one, pass it to an API that resolves ids, such
         * as ImageView.setImageResource or Resources.getDrawable. In this class every field name
         * equals the R name on its right, so searching either name finds the same resource.
         */
        public final static int ad=R.drawable.ad;

        /**
         * The banner entries are separate ids for backgrounds, a button, a close image and a
         * loading background. Replacing banner_ad_bg with banner_ad_green_bg at a call site
         * changes only the resource that caller gets. It does not change any value held here.
         */
        public final static int banner_ad_bg=R.drawable.banner_ad_bg;
        public final static int banner_ad_green_bg=R.drawable.banner_ad_green_bg;
        /**
         * The _selector entries are drawables in their own right, with ids distinct from
         * banner_ad_bg and banner_ad_green_bg. A view given a selector id gets whatever that
         * resource defines. Nothing in this class links a selector to the plain backgrounds beside
         * it.
         */
        public final static int banner_ad_bg_selector=R.drawable.banner_ad_bg_selector;
        public final static int banner_ad_green_bg_selector =R.drawable.banner_ad_green_bg_selector;
        public final static int banner_ad_btn_bg=R.drawable.banner_ad_btn_bg;
        public final static int banner_ad_close=R.drawable.banner_ad_close;
        public final static int ad_image_bg=R.drawable.ad_image_bg;
        public final static int ad_icon_bg=R.drawable.ad_icon_bg;
        public final static int banner_ad_loading_bg=R.drawable.banner_ad_loading_bg;

        /**
         * Six call-action entries fall into two families, plain and _rect, each with a base id
         * plus _normal and _pressed ids. This class does not combine the normal and pressed ids,
         * so any pairing of states happens where the ids are used.
         */
        public final static int interstitial_ad_callaction_bg=R.drawable.interstitial_ad_callaction_bg;
        public final static int interstitial_ad_callaction_normal_bg=R.drawable.interstitial_ad_callaction_normal_bg;
        public final static int interstitial_ad_callaction_pressed_bg=R.drawable.interstitial_ad_callaction_pressed_bg;
        public final static int interstitial_ad_callaction_rect_bg=R.drawable.interstitial_ad_callaction_rect_bg;
        public final static int interstitial_ad_callaction_rect_normal_bg=R.drawable.interstitial_ad_callaction_rect_normal_bg;
        public final static int interstitial_ad_callaction_rect_pressed_bg=R.drawable.interstitial_ad_callaction_rect_pressed_bg;
        public final static int interstitial_ad_container_bg=R.drawable.interstitial_ad_container_bg;
        public final static int interstitial_ad_image_bg=R.drawable.interstitial_ad_image_bg;
        public final static int interstitial_ad_icon_bg=R.drawable.interstitial_ad_icon_bg;
        /**
         * item_bg_normal and item_bg_pressed are two plain ids. As with the call-action entries
         * above, nothing here joins them into one state-driven background.
         */
        public final static int item_bg_normal=R.drawable.item_bg_normal;
        public final static int item_bg_pressed=R.drawable.item_bg_pressed;

        public final static int red_point=R.drawable.red_point;

        /**
         * Three star images: full, empty and half. IdRes holds five star view ids, star1 to star5,
         * under star_layout. Nothing in this class pairs a star view with one of these images.
         */
        public final static int star_full=R.drawable.star_full;
        public final static int star_empty=R.drawable.star_empty;
        public final static int star_half=R.drawable.star_half;

        public final static int shadow=R.drawable.shadow;
        /**
         * The banner_list entries cover a button background, an ad mark, two close images and a
         * close selector. Each is an independent int, so a change to one resource leaves the
         * others as they are.
         */
        public final static int banner_list_ad_btn_bg=R.drawable.banner_list_ad_btn_bg;
        public final static int banner_list_item_ad_mark=R.drawable.banner_list_item_ad_mark;
        public final static int banner_list_close_normal=R.drawable.banner_list_close_normal;
        public final static int banner_list_close_pressed=R.drawable.banner_list_close_pressed;
        public final static int banner_list_ad_point_unit=R.drawable.banner_list_ad_point_unit;
        public final static int banner_list_ad_close_selector=R.drawable.banner_list_ad_close_selector;

        public final static int more_games_btn=R.drawable.more_games_btn;
        public final static int main_interstitial_btn_bg=R.drawable.main_interstitial_btn_bg;
        public final static int more_games_rank_top_one=R.drawable.more_games_rank_top_one;
        public final static int more_games_rank_top_two=R.drawable.more_games_rank_top_two;
        public final static int more_games_rank_top_three=R.drawable.more_games_rank_top_three;
        public final static int main_intersitital_image_border_bg=R.drawable.main_intersitital_image_border_bg;
        /**
         * exit_close_n, exit_close_p and exit_ad_close_selector are three separate ints to this
         * class. The _n and _p suffixes are part of the resource names and mean nothing to the
         * code here.
         */
        public final static int exit_close_n = R.drawable.exit_close_n;
        public final static int exit_close_p = R.drawable.exit_close_p;
        public final static int exit_ad_close_selector = R.drawable.exit_ad_close_selector;
        public final static int exit_ad_btn_bg = R.drawable.exit_ad_btn_bg;
        public final static int exit_ad_btn_more_games_bg = R.drawable.exit_ad_btn_more_games_bg;
        public final static int more_games_back = R.drawable.more_games_back;


        /**
         * Light and dark entries come in pairs, for close and for the offer wall back image. A
         * caller picks one id of each pair. Neither field depends on a theme or on any runtime
         * value.
         */
        public final static int close_light=R.drawable.close_light;
        public final static int close_dark=R.drawable.close_dark;
        public final static int duapps_ad_offer_wall_back_light = R.drawable.duapps_ad_offer_wall_back_light;
        public final static int duapps_ad_offer_wall_back_dark = R.drawable.duapps_ad_offer_wall_back_dark;
        public final static int duapps_ad_offer_wall_indeterminate_loading = R.drawable.duapps_ad_offer_wall_indeterminate_loading;
        public final static int duapps_ad_offer_wall_loading_retry = R.drawable.duapps_ad_offer_wall_loading_retry;
        public final static int duapps_ad_offer_wall_item_bg = R.drawable.duapps_ad_offer_wall_item_bg;
        /**
         * The right side must name a field that exists in R.drawable, so its spelling follows the
         * resource as declared. Renaming only that side fails to compile. Renaming only the left
         * side changes nothing except how callers refer to the entry.
         */
        public final static int duapps_ad_offer_wall_item_ad_righ_badge = R.drawable.duapps_ad_offer_wall_item_ad_righ_badge;
        public final static int duapps_ad_offer_wall_indeterminate_loading_footer = R.drawable.duapps_ad_offer_wall_indeterminate_loading_footer;
        public final static int duapps_ad_offer_wall_banner_indicator_bg_normal = R.drawable.duapps_ad_offer_wall_banner_indicator_bg_normal;
        public final static int duapps_ad_offer_wall_banner_indicator_bg_selected = R.drawable.duapps_ad_offer_wall_banner_indicator_bg_selected;

    }

    // 尺寸管理实现
    public static final class DimenRes {
        //exit
        public final static int exit_btn_width= R.dimen.exit_btn_width;
        /**
         * These are dimension resource ids, not sizes. Resources.getDimensionPixelSize(id) turns
         * one into whole pixels for the current screen density, and getDimension returns a float.
         * Handing the raw id to setTextSize or to a layout parameter would use the id number
         * itself as a size.
         */
        public final static int exit_image_height= R.dimen.exit_image_height;
        public final static int exit_image_width= R.dimen.exit_image_width;
        public final static int exit_layout_margin= R.dimen.exit_layout_margin;
        public final static int exit_title_text_size= R.dimen.exit_title_text_size;
        public final static int exit_btn_height= R.dimen.exit_btn_height;
        public final static int exit_text_size_btn= R.dimen.exit_text_size_btn;
        public final static int exit_close_size= R.dimen.exit_close_size;
        public final static int exit_more_game_btn_width= R.dimen.exit_more_game_btn_width;
        //interstitial
        public final static int interstitial_action_height_big= R.dimen.interstitial_action_height_big;
        public final static int interstitial_action_height_normal= R.dimen.interstitial_action_height_normal;
        public final static int interstitial_screen_land_btn_padding= R.dimen.interstitial_screen_land_btn_padding;
        public final static int interstitial_screen_land_content_padding= R.dimen.interstitial_screen_land_content_padding;
        public final static int interstitial_screen_land_icon_margin= R.dimen.interstitial_screen_land_icon_margin;
        public final static int interstitial_text_size_btn= R.dimen.interstitial_text_size_btn;
        public final static int interstitial_text_size_desc= R.dimen.interstitial_text_size_desc;
        public final static int interstitial_text_size_title= R.dimen.interstitial_text_size_title;
        //main interstitial
        public final static int main_interstitial_btn_text_size= R.dimen.main_interstitial_btn_text_size;
        public final static int main_interstitial_des_text_size= R.dimen.main_interstitial_des_text_size;
        public final static int main_interstitial_icon_size= R.dimen.main_interstitial_icon_size;
        public final static int main_interstitial_land_btn_height= R.dimen.main_interstitial_land_btn_height;
        public final static int main_interstitial_land_btn_width= R.dimen.main_interstitial_land_btn_width;
        public final static int main_interstitial_right_width= R.dimen.main_interstitial_right_width;
        public final static int main_interstitial_title_text_size= R.dimen.main_interstitial_title_text_size;
        //banner
        public final static int banner_ad_height= R.dimen.banner_ad_height;
        public final static int banner_ad_has_close_height= R.dimen.banner_ad_has_close_height;
        public final static int banner_ad_icon_margin_left_right= R.dimen.banner_ad_icon_margin_left_right;
        public final static int banner_ad_icon_margin_top_bottom= R.dimen.banner_ad_icon_margin_top_bottom;
        public final static int banner_ad_title_text_size= R.dimen.banner_ad_title_text_size;
        public final static int banner_ad_desc_text_size= R.dimen.banner_ad_desc_text_size;
        public final static int banner_ad_icon_width_height= R.dimen.banner_ad_icon_width_height;
        public final static int banner_ad_btn_text_size= R.dimen.banner_ad_btn_text_size;
        public final static int banner_ad_btn_width= R.dimen.banner_ad_btn_width;
        public final static int banner_ad_btn_height= R.dimen.banner_ad_btn_height;
        public final static int banner_ad_layout_title_desc_margin_right= R.dimen.banner_ad_layout_title_desc_margin_right;
        public final static int banner_ad_title_margin_top= R.dimen.banner_ad_title_margin_top;
        public final static int banner_ad_desc_margin_top= R.dimen.banner_ad_desc_margin_top;
        public final static int banner_ad_desc_margin_bottom= R.dimen.banner_ad_desc_margin_bottom;
        /**
         * The two maring entries keep the spelling of their R.dimen names. Java matches field
         * names exactly, so a rename of the resource must be made on both sides of these lines
         * together.
         */
        public final static int banner_ad_btn_maring_right= R.dimen.banner_ad_btn_maring_right;
        public final static int banner_ad_btn_maring_top_bottom= R.dimen.banner_ad_btn_maring_top_bottom;
        public final static int banner_ad_close_margin_top= R.dimen.banner_ad_close_margin_top;
        public final static int banner_ad_close_margin_right= R.dimen.banner_ad_close_margin_right;
        public final static int banner_ad_close_margin_bottom= R.dimen.banner_ad_close_margin_bottom;
        public final static int banner_ad_loading_width= R.dimen.banner_ad_loading_width;
        public final static int banner_ad_loading_height= R.dimen.banner_ad_loading_height;
        public final static int banner_ad_loading_margin_bottom= R.dimen.banner_ad_loading_margin_bottom;
        public final static int banner_ad_loading_text_size= R.dimen.banner_ad_loading_text_size;
        public final static int banner_ad_loading_padding_left_right= R.dimen.banner_ad_loading_padding_left_right;
        public final static int banner_ad_loading_icon_margin_top= R.dimen.banner_ad_loading_icon_margin_top;
        public final static int banner_ad_loading_desc_margin_top= R.dimen.banner_ad_loading_desc_margin_top;
        
        /**
         * The banner list entries give a width, a minimum width, head and item heights, item
         * paddings and an icon width. The point unit size and its left margin follow.
         */
        public final static int banner_list_ad_width= R.dimen.banner_list_ad_width;
        public final static int banner_list_head_item_height= R.dimen.banner_list_head_item_height;
        public final static int banner_list_ad_item_height= R.dimen.banner_list_ad_item_height;
        public final static int banner_list_ad_item_padding_vertical= R.dimen.banner_list_ad_item_padding_vertical;
        public final static int banner_list_ad_item_padding_horizontal= R.dimen.banner_list_ad_item_padding_horizontal;
        public final static int banner_list_ad_item_icon_width= R.dimen.banner_list_ad_item_icon_width;
        public final static int banner_list_ad_min_width= R.dimen.banner_list_ad_min_width;
        public final static int banner_ad_point_unit_size= R.dimen.banner_ad_point_unit_size;
        public final static int banner_ad_point_unit_left_margin= R.dimen.banner_ad_point_unit_left_margin;

        //more games
        public final static int duapps_ad_more_games_header_height = R.dimen.duapps_ad_more_games_header_height;
        public final static int duapps_ad_more_games_title_size = R.dimen.duapps_ad_more_games_title_size;
        public final static int duapps_ad_more_games_item_icon_size = R.dimen.duapps_ad_more_games_item_icon_size;
        public final static int duapps_ad_more_games_item_icon_margin_left = R.dimen.duapps_ad_more_games_item_icon_margin_left;
        public final static int duapps_ad_more_games_item_body_margin = R.dimen.duapps_ad_more_games_item_body_margin;
        public final static int duapps_ad_more_games_item_padding_top = R.dimen.duapps_ad_more_games_item_padding_top;
        public final static int duapps_ad_more_games_item_padding_left = R.dimen.duapps_ad_more_games_item_padding_left;
        public final static int duapps_ad_more_games_item_btn_width = R.dimen.duapps_ad_more_games_item_btn_width;
        public final static int duapps_ad_more_games_item_btn_height = R.dimen.duapps_ad_more_games_item_btn_height;
        public final static int duapps_ad_more_games_item_title_text_size = R.dimen.duapps_ad_more_games_item_title_text_size;
        public final static int duapps_ad_more_games_item_des_text_size = R.dimen.duapps_ad_more_games_item_des_text_size;
        public final static int duapps_ad_more_games_item_btn_text_size = R.dimen.duapps_ad_more_games_item_btn_text_size;
        public final static int duapps_ad_more_games_item_rank_size = R.dimen.duapps_ad_more_games_item_rank_size;
        public final static int duapps_ad_more_games_item_rank_text_size = R.dimen.duapps_ad_more_games_item_rank_text_size;

        /**
         * Card margins come in portrait and landscape variants, marked _port_ and _land_ in the
         * name. These fields do not depend on orientation; the reader picks one. Android can still
         * resolve a single id to different values per configuration when qualified resources
         * exist, so the same field may give different pixel counts after rotation.
         */
        public final static int interstitial_normal_port_card_margin = R.dimen.interstitial_normal_port_card_margin;
        public final static int interstitial_normal_port_card_x_margin_end = R.dimen.interstitial_normal_port_card_x_margin_end;
        public final static int interstitial_normal_land_card_port_margin = R.dimen.interstitial_normal_land_card_port_margin;
        public final static int interstitial_normal_land_card_x_margin_top = R.dimen.interstitial_normal_land_card_x_margin_top;
        public final static int interstitial_land_media_content_height = R.dimen.interstitial_land_media_content_height;
        public final static int interstitial_normal_land_card_content_height = R.dimen.interstitial_normal_land_card_content_height;

        public final static int interstitial_screen_land_content_height = R.dimen.interstitial_screen_land_content_height;
        public static final int interstitial_normal_port_card_padding = R.dimen.interstitial_normal_port_card_padding;
        public static final int interstitial_normal_port_card_x_line_margin_end = R.dimen.interstitial_normal_port_card_x_line_margin_end;
        public static final int interstitial_normal_port_card_content_margin = R.dimen.interstitial_normal_port_card_content_margin;


        public static final int interstitial_normal_card_x_line_length = R.dimen.interstitial_normal_card_x_line_length;

        /**
         * The close size and the screen margins, star sizes and icon sizes for portrait and
         * landscape follow the same pattern. Each is one id, and its value is looked up when
         * resolved, not stored here.
         */
        public static final int interstitial_close_size = R.dimen.interstitial_close_size;
        public static final int interstitial_screen_port_close_margin = R.dimen.interstitial_screen_port_close_margin;
        public static final int interstitial_screen_port_content_margin = R.dimen.interstitial_screen_port_content_margin;

        public static final int interstitial_screen_land_close_margin = R.dimen.interstitial_screen_land_close_margin;
        public static final int interstitial_screen_port_star_size = R.dimen.interstitial_screen_port_star_size;
        public static final int interstitial_screen_port_star_margin = R.dimen.interstitial_screen_port_star_margin;
        public static final int interstitial_screen_port_icon_size = R.dimen.interstitial_screen_port_icon_size;
        public static final int interstitial_screen_land_icon_size = R.dimen.interstitial_screen_land_icon_size;
        public static final int interstitial_normal_land_card_land_margin = R.dimen.interstitial_normal_land_card_land_margin;
        /**
         * The _negative entry is an ordinary dimension id like the rest. Whatever sign the margin
         * has comes from the dimension resource, not from this int.
         */
        public static final int interstitial_normal_land_card_land_margin_negative = R.dimen.interstitial_normal_land_card_land_margin_negative;
        public static final int interstitial_normal_land_card_x_line_margin_top = R.dimen.interstitial_normal_land_card_x_line_margin_top;
        public static final int interstitial_normal_land_card_btn_margin = R.dimen.interstitial_normal_land_card_btn_margin;
        public static final int interstitial_normal_land_card_min_width = R.dimen.interstitial_normal_land_card_min_width;
        /**
         * There are two maximum button widths, one for the landscape card and one for the
         * landscape screen. Keeping them as separate resources lets either limit change without
         * affecting the other.
         */
        public static final int interstitial_normal_land_card_btn_max_width = R.dimen.interstitial_normal_land_card_btn_max_width;
        public static final int interstitial_normal_port_card_icon_size = R.dimen.interstitial_normal_port_card_icon_size;
        public static final int interstitial_screen_land_btn_max_width = R.dimen.interstitial_screen_land_btn_max_width;

        /**
         * The offer wall sizes come first, then the wall2 group. The two groups are independent
         * ids, so editing one wall's dimension resources leaves the other untouched.
         */
        public final static int duapps_ad_offer_wall_item_icon_width= R.dimen.duapps_ad_offer_wall_item_icon_width;
        public final static int duapps_ad_offer_wall_item_icon_height= R.dimen.duapps_ad_offer_wall_item_icon_height;
        public final static int duapps_ad_offer_wall_item_des_line_spacing_extra= R.dimen.duapps_ad_offer_wall_item_des_line_spacing_extra;
        public final static int duapps_ad_offer_wall_more_footer_text_size = R.dimen.duapps_ad_offer_wall_more_footer_text_size;
        public final static int duapps_ad_offer_wall_more_footer_right_margin = R.dimen.duapps_ad_offer_wall_more_footer_right_margin;
        public final static int duapps_ad_offer_wall_loading_height = R.dimen.duapps_ad_offer_wall_loading_height;
        public final static int duapps_ad_offer_wall_loading_pb_size = R.dimen.duapps_ad_offer_wall_loading_pb_size;
        public final static int duapps_ad_offer_wall_loading_tip_margin_top = R.dimen.duapps_ad_offer_wall_loading_tip_margin_top;
        public final static int duapps_ad_offer_wall_loading_tip_margin_bottom = R.dimen.duapps_ad_offer_wall_loading_tip_margin_bottom;
        public final static int duapps_ad_offer_wall_loading_tip_text_size = R.dimen.duapps_ad_offer_wall_loading_tip_text_size;
        public final static int duapps_ad_offer_wall2_header_height = R.dimen.duapps_ad_offer_wall2_header_height;
        public final static int duapps_ad_offer_wall2_tab_height = R.dimen.duapps_ad_offer_wall2_tab_height;
        public final static int duapps_ad_offer_wall2_tab_text_size = R.dimen.duapps_ad_offer_wall2_tab_text_size;
        public final static int duapps_ad_offer_wall2_title_text_size = R.dimen.duapps_ad_offer_wall2_title_text_size;
        public final static int duapps_ad_offer_wall2_item_title_text_size = R.dimen.duapps_ad_offer_wall2_item_title_text_size;
        public final static int duapps_ad_offer_wall2_item_desc_text_size = R.dimen.duapps_ad_offer_wall2_item_desc_text_size;
        public final static int duapps_ad_offer_wall2_item_btn_text_size = R.dimen.duapps_ad_offer_wall2_item_btn_text_size;
        public final static int duapps_ad_offer_wall2_topic_banner_height = R.dimen.duapps_ad_offer_wall2_topic_banner_height;
        public final static int duapps_ad_offer_wall2_topic_banner_img_height = R.dimen.duapps_ad_offer_wall2_topic_banner_img_height;
        public final static int duapps_ad_offer_wall2_topic_banner_padding = R.dimen.duapps_ad_offer_wall2_topic_banner_padding;
        public final static int duapps_ad_offer_wall2_topic_list_item_margin = R.dimen.duapps_ad_offer_wall2_topic_list_item_margin;
        public final static int duapps_ad_offer_wall2_topic_list_item_icon_margin = R.dimen.duapps_ad_offer_wall2_topic_list_item_icon_margin;
        public final static int duapps_ad_offer_wall2_topic_list_item_icon_size = R.dimen.duapps_ad_offer_wall2_topic_list_item_icon_size;
        public final static int duapps_ad_offer_wall2_topic_list_padding = R.dimen.duapps_ad_offer_wall2_topic_list_padding;
        /**
         * The topic_4 and topic_6 groups hold the same four kinds of entry: item margin, item icon
         * margin, padding and item title height. They match the layouts
         * duapps_ad_offer_wall_topic_4 and duapps_ad_offer_wall_topic_6 in LayoutRes by name only.
         */
        public final static int duapps_ad_offer_wall2_topic_4_item_margin = R.dimen.duapps_ad_offer_wall2_topic_4_item_margin;
        public final static int duapps_ad_offer_wall2_topic_4_item_icon_margin = R.dimen.duapps_ad_offer_wall2_topic_4_item_icon_margin;
        public final static int duapps_ad_offer_wall2_topic_4_padding = R.dimen.duapps_ad_offer_wall2_topic_4_padding;
        public final static int duapps_ad_offer_wall2_topic_4_item_title_height = R.dimen.duapps_ad_offer_wall2_topic_4_item_title_height;
        public final static int duapps_ad_offer_wall2_topic_6_item_margin = R.dimen.duapps_ad_offer_wall2_topic_6_item_margin;
        public final static int duapps_ad_offer_wall2_topic_6_item_icon_margin = R.dimen.duapps_ad_offer_wall2_topic_6_item_icon_margin;
        public final static int duapps_ad_offer_wall2_topic_6_padding = R.dimen.duapps_ad_offer_wall2_topic_6_padding;
        public final static int duapps_ad_offer_wall2_topic_6_item_title_height = R.dimen.duapps_ad_offer_wall2_topic_6_item_title_height;
        public final static int duapps_ad_offer_wall2_topic_text_size = R.dimen.duapps_ad_offer_wall2_topic_text_size;

    }

    // 布局资源管理实现
    public static final class LayoutRes {
        /**
         * Layout resource ids, each the argument LayoutInflater.inflate or Activity.setContentView
         * takes to build a view tree from XML. The IdRes ids are then looked up inside that
         * inflated tree with findViewById, so they only find views the chosen layout actually
         * contains.
         */
        public final static int main_scene_interstitial=R.layout.main_scene_interstitial;
        public final static int banner_list_ad_dialog=R.layout.banner_list_ad_dialog;
        public final static int banner_list_head_item=R.layout.banner_list_head_item;
        public final static int banner_list_item=R.layout.banner_list_item;
        public final static int duapps_ad_banner_layout=R.layout.duapps_ad_banner_layout;
        public final static int duapps_ad_banner_loading_layout=R.layout.duapps_ad_banner_loading_layout;
        public final static int duapps_ad_banner_item=R.layout.duapps_ad_banner_item;
        public final static int interstitial_screen=R.layout.interstitial_screen;

        /**
         * The two admob layouts are plain layout ids like the others. Nothing in this class
         * selects between them.
         */
        public final static int admob_install_interstitial_screen=R.layout.admob_install_interstitial_screen;
        public final static int admob_content_interstitial_screen=R.layout.admob_content_interstitial_screen;

        public final static int exit_scene_ad=R.layout.exit_scene_ad;
        public final static int duapps_ad_more_games=R.layout.duapps_ad_more_games;
        public final static int duapps_ad_more_games_list_item=R.layout.duapps_ad_more_games_list_item;


        /**
         * The offer wall layouts cover separate games, apps and recommend pages, a load-more
         * footer, a header container and a slide-tab text view. A caller inflates each one by its
         * own id.
         */
        public final static int duapps_ad_offer_wall_games_layout=R.layout.duapps_ad_offer_wall_games_layout;
        public final static int duapps_ad_offer_wall_apps_layout=R.layout.duapps_ad_offer_wall_apps_layout;
        public final static int duapps_ad_offer_wall_recommend_layout=R.layout.duapps_ad_offer_wall_recommend_layout;
        public final static int duapps_ad_offer_wall_load_more_footer=R.layout.duapps_ad_offer_wall_load_more_footer;
        public final static int duapps_ad_offer_wall_fragment_header_container=R.layout.duapps_ad_offer_wall_fragment_header_container;
        public final static int duapps_ad_offer_wall_slidetab_text=R.layout.duapps_ad_offer_wall_slidetab_text;

        /**
         * duapps_ad_offer_wall_layout2 and the topic layouts share the wall2 naming seen in
         * DimenRes and ColorRes. That naming is the only link this file shows between them.
         */
        public final static int duapps_ad_offer_wall_layout2=R.layout.duapps_ad_offer_wall_layout2;
        public final static int duapps_ad_offer_wall_topic_banner=R.layout.duapps_ad_offer_wall_topic_banner;
        public final static int duapps_ad_offer_wall_topic_banner_indicator=R.layout.duapps_ad_offer_wall_topic_banner_indicator;
        public final static int duapps_ad_offer_wall_topic_banner_item=R.layout.duapps_ad_offer_wall_topic_banner_item;
        public final static int duapps_ad_offer_wall_topic_list_title=R.layout.duapps_ad_offer_wall_topic_list_title;
        public final static int duapps_ad_offer_wall_topic_list_item=R.layout.duapps_ad_offer_wall_topic_list_item;
        public final static int duapps_ad_offer_wall_topic_4=R.layout.duapps_ad_offer_wall_topic_4;
        public final static int duapps_ad_offer_wall_topic_6=R.layout.duapps_ad_offer_wall_topic_6;
    }

    // ID资源管理实现
    public static final class IdRes {
        /**
         * View ids, used with findViewById. One id such as title or icon can occur in several
         * layouts. findViewById searches only the tree it is called on and returns the first
         * match, or null when that tree has no view with the id.
         */
        public final static int title=R.id.title;
        public final static int icon=R.id.icon;
        public final static int content_layout=R.id.content_layout;
        public final static int desc=R.id.desc;

        public final static int media_layout = R.id.media_layout;
        public final static int media_view=R.id.media_view;

        /**
         * star_layout and star1 to star5 are six view ids. Five stars are listed one by one rather
         * than as an array, so code that loops over stars needs its own list of these fields.
         */
        public final static int star_layout = R.id.star_layout;
        public final static int star1 = R.id.star1;
        public final static int star2 = R.id.star2;
        public final static int star3 = R.id.star3;
        public final static int star4 = R.id.star4;
        public final static int star5 = R.id.star5;

        public final static int button = R.id.button;
        public final static int close = R.id.close;
        public final static int image = R.id.image;

        /**
         * The banner view ids cover the icon, title, description, button, the top and bottom close
         * views, blur and shimmer views, and a loading group. A layout may define any subset, and
         * a missing id makes findViewById return null.
         */
        public final static int banner  = R.id.banner;
        public final static int banner_icon = R.id.banner_icon;
        public final static int banner_title = R.id.banner_title;
        public final static int banner_desc = R.id.banner_desc;
        public final static int banner_btn = R.id.banner_btn;
        public final static int banner_close_top_iv = R.id.banner_close_top_iv;
        public final static int banner_close_bottom_iv = R.id.banner_close_bottom_iv;
        public final static int blur_bg = R.id.blur_bg;
        public final static int banner_rl = R.id.banner_rl;
        public final static int banner_blur = R.id.banner_blur;
        public final static int banner_desc_ts = R.id.banner_desc_ts;
        public final static int banner_shimmer = R.id.banner_shimmer;
        public final static int banner_loading = R.id.banner_loading;
        public final static int banner_loading_icon = R.id.banner_loading_icon;
        public final static int banner_loading_title = R.id.banner_loading_title;
        public final static int banner_loading_desc = R.id.banner_loading_desc;
        /**
         * view_bootom keeps the exact spelling of its R.id entry. Correcting it in one place only
         * would break compilation.
         */
        public final static int view_bootom = R.id.view_bootom;
        public final static int viewpager = R.id.viewpager;
        public final static int textView = R.id.textView;


        public final static int point = R.id.point;
        public final static int point_unit = R.id.point_unit;
        public final static int rank_layout = R.id.rank_layout;
        public final static int tv_rank = R.id.tv_rank;
        public final static int iv_rank = R.id.iv_rank;
        public final static int duapps_ad_more_games_lv = R.id.duapps_ad_more_games_lv;
        public final static int indicator = R.id.indicator;

        public final static int ad_corner_image = R.id.ad_corner_image;
        public final static int ad_corner_default = R.id.ad_corner_default;
        public final static int btn = R.id.btn;

        /**
         * Items one to six each have four ids with matching suffixes: the item itself, _iv, _tv
         * and _btn. As plain fields rather than an array, they cannot be indexed by slot number,
         * so code that walks six slots must name each field.
         */
        public final static int item1=R.id.item1;
        public final static int item1_iv=R.id.item1_iv;
        public final static int item1_tv=R.id.item1_tv;
        public final static int item1_btn=R.id.item1_btn;

        public final static int item2=R.id.item2;
        public final static int item2_iv=R.id.item2_iv;
        public final static int item2_tv=R.id.item2_tv;
        public final static int item2_btn=R.id.item2_btn;

        public final static int item3=R.id.item3;
        public final static int item3_iv=R.id.item3_iv;
        public final static int item3_tv=R.id.item3_tv;
        public final static int item3_btn=R.id.item3_btn;

        public final static int item4=R.id.item4;
        public final static int item4_iv=R.id.item4_iv;
        public final static int item4_tv=R.id.item4_tv;
        public final static int item4_btn=R.id.item4_btn;

        public final static int item5=R.id.item5;
        public final static int item5_iv=R.id.item5_iv;
        public final static int item5_tv=R.id.item5_tv;
        public final static int item5_btn=R.id.item5_btn;

        public final static int item6=R.id.item6;
        public final static int item6_iv=R.id.item6_iv;
        public final static int item6_tv=R.id.item6_tv;
        public final static int item6_btn=R.id.item6_btn;

        /**
         * ads, click_btn, banner_img and banner_fb_adchoices_view are single ids. Like every IdRes
         * entry, each only finds a view inside a layout that declares it.
         */
        public final static int ads = R.id.ads;
        public final static int click_btn = R.id.click_btn;
        public final static int banner_img = R.id.banner_img;
        public static final int banner_fb_adchoices_view = R.id.banner_fb_adchoices_view;
        /**
         * The point ids follow the pattern prefix_point and prefix_point_unit for btn, banner_btn
         * and item1_btn through item6_btn. That gives eight pairs, sixteen ids in all, separate
         * from the point and point_unit ids above.
         */
        public static final int btn_point = R.id.btn_point;
        public static final int btn_point_unit = R.id.btn_point_unit;
        public static final int banner_btn_point = R.id.banner_btn_point;
        public static final int banner_btn_point_unit = R.id.banner_btn_point_unit;
        public static final int item1_btn_point = R.id.item1_btn_point;
        public static final int item1_btn_point_unit = R.id.item1_btn_point_unit;
        public static final int item2_btn_point = R.id.item2_btn_point;
        public static final int item2_btn_point_unit = R.id.item2_btn_point_unit;
        public static final int item3_btn_point = R.id.item3_btn_point;
        public static final int item3_btn_point_unit = R.id.item3_btn_point_unit;
        public static final int item4_btn_point = R.id.item4_btn_point;
        public static final int item4_btn_point_unit = R.id.item4_btn_point_unit;
        public static final int item5_btn_point = R.id.item5_btn_point;
        public static final int item5_btn_point_unit = R.id.item5_btn_point_unit;
        public static final int item6_btn_point = R.id.item6_btn_point;
        public static final int item6_btn_point_unit = R.id.item6_btn_point_unit;


        /**
         * These are the exit dialog ids: the button line, exit, more games, cancel and the close
         * view, followed by the container and the tab pager ids.
         */
        public static final int rl_btn_line = R.id.rl_btn_line;
        public static final int exit = R.id.exit;
        public static final int more_games = R.id.more_games;
        public static final int cancel = R.id.cancel;
        public static final int exit_close = R.id.exit_close;
        public final static int container = R.id.container;
        public final static int pager_sliding_tab = R.id.pager_sliding_tab;
        public final static int tab_view_pager = R.id.tab_view_pager;

        /**
         * The offer wall ids name the header container, back image and title, then the loading
         * view, its image and tip, and the list. The more-footer progress view and tip follow.
         */
        public final static int duapps_ad_offer_wall_header_container = R.id.duapps_ad_offer_wall_header_container;
        public final static int duapps_ad_offer_wall_header_back_iv = R.id.duapps_ad_offer_wall_header_back_iv;
        public final static int duapps_ad_offer_wall_header_title_tv = R.id.duapps_ad_offer_wall_header_title_tv;
        public final static int duapps_ad_offer_wall_loading = R.id.duapps_ad_offer_wall_loading;
        public final static int duapps_ad_offer_wall_loading_iv = R.id.duapps_ad_offer_wall_loading_iv;
        public final static int duapps_ad_offer_wall_loading_tip_tv = R.id.duapps_ad_offer_wall_loading_tip_tv;
        public final static int duapps_ad_offer_wall_lv = R.id.duapps_ad_offer_wall_lv;

        public final static int duapps_ad_offer_wall_more_footer_pb = R.id.duapps_ad_offer_wall_more_footer_pb;
        public final static int duapps_ad_offer_wall_more_footer_tip = R.id.duapps_ad_offer_wall_more_footer_tip;

        /**
         * cw_0 through cw_270, restart and reverse, and linear and radial are R.id entries, so
         * they sit here with the view ids. This class gives them no angle or mode value of its
         * own.
         */
        public final static int cw_0 = R.id.cw_0;
        public final static int cw_180 = R.id.cw_180;
        public final static int cw_270 = R.id.cw_270;
        public final static int cw_90 = R.id.cw_90;
        public final static int restart = R.id.restart;
        public final static int reverse = R.id.reverse;
        public final static int linear = R.id.linear;
        public final static int radial = R.id.radial;

    }

    //String管理
    public static final class StringRes {
        /**
         * String resource ids. Context.getString or Resources.getString turns one into text in the
         * current locale when translations exist, and TextView.setText(int) resolves an id the
         * same way. Concatenating the raw int into a string would print the number instead.
         */
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int duapps_ad_loading_switch_google_play_des = R.string.duapps_ad_loading_switch_google_play_des;
        public final static int duapps_ad_more_games_title=R.string.duapps_ad_more_games_title;
        /**
         * duapps_ad_more_gamse_btn_text keeps the spelling of its R.string entry. The field and
         * the resource must be renamed together.
         */
        public final static int duapps_ad_more_gamse_btn_text=R.string.duapps_ad_more_gamse_btn_text;

        /**
         * The offer wall strings cover tab titles, loading, failure and retry text,
         * pull-to-refresh text, footer states and topic tab names. Each is looked up by its own
         * id.
         */
        public final static int duapps_ad_offer_wall_tab_games=R.string.duapps_ad_offer_wall_tab_games;
        public final static int duapps_ad_offer_wall_tab_apps=R.string.duapps_ad_offer_wall_tab_apps;
        public final static int duapps_ad_offer_wall_tab_recommend=R.string.duapps_ad_offer_wall_tab_recommend;
        public final static int duapps_ad_offer_wall_loading=R.string.duapps_ad_offer_wall_loading;
        public final static int duapps_ad_offer_wall_fail=R.string.duapps_ad_offer_wall_fail;
        public final static int duapps_ad_offer_wall_retry=R.string.duapps_ad_offer_wall_retry;
        public final static int duapps_ad_offer_wall_pull_refresh=R.string.duapps_ad_offer_wall_pull_refresh;
        public final static int duapps_ad_offer_wall_footer_loading=R.string.duapps_ad_offer_wall_footer_loading;
        public final static int duapps_ad_offer_wall_footer_end=R.string.duapps_ad_offer_wall_footer_end;
        public final static int duapps_ad_offer_wall_tab_topic_popular=R.string.duapps_ad_offer_wall_tab_topic_popular;
        public final static int duapps_ad_offer_wall_tab_topic_trending=R.string.duapps_ad_offer_wall_tab_topic_trending;
        public final static int duapps_ad_offer_wall_tab_topic_recommendation=R.string.duapps_ad_offer_wall_tab_topic_recommendation;

        public final static int duapps_ad_offer_wall_title_v2=R.string.duapps_ad_offer_wall_title_v2;
        /**
         * The exit strings hold the title and three button labels: yes, more games and cancel.
         * They match the exit ids in IdRes by name only.
         */
        public final static int exit_title=R.string.exit_title;
        public final static int exit_yes=R.string.exit_yes;
        public final static int exit_more_games=R.string.exit_more_games;
        public final static int exit_cancel=R.string.exit_cancel;
    }


    //Animation管理实现
    public static final class AnimRes {
        //banner
        public static final int banner_enter_bottom=R.anim.banner_enter_bottom;
        public static final int banner_leave_top=R.anim.banner_leave_top;
        public static final int duapps_ad_offer_wall_indeterminate_rotate=R.anim.duapps_ad_offer_wall_indeterminate_rotate;
    }

    //Color
    public static final class ColorRes {
        /**
         * Color resource ids, not ARGB values. ContextCompat.getColor or Resources.getColor
         * resolves one to a color. Passing the id straight to setTextColor or setBackgroundColor
         * would use whatever color the id's bits form.
         */
        public static final int banner_desc_text_color = R.color.banner_desc_text_color;
        public static final int banner_press_blue_color = R.color.banner_press_blue_color;
        public static final int banner_press_green_color = R.color.banner_press_green_color;

        public static final int interstitial_text_color_white = R.color.interstitial_text_color_white;
        public static final int exit_text_color_white = R.color.exit_text_color_white;
        public static final int interstitial_text_color_black = R.color.interstitial_text_color_black;
        public static final int interstitial_text_color_grey = R.color.interstitial_text_color_grey;
        /**
         * The translucent entries are separate ids for the interstitial, its content, the exit
         * view and the main interstitial. Any transparency they have comes from the color
         * resources, not from these ints.
         */
        public static final int interstitial_translucent_bg = R.color.interstitial_translucent_bg;
        public static final int interstitial_content_translucent_bg = R.color.interstitial_content_translucent_bg;
        public static final int exit_translucent_bg = R.color.exit_translucent_bg;
        public static final int main_interstitial_translucent_bg = R.color.main_interstitial_translucent_bg;
        public static final int banner_list_ad_bg = R.color.banner_list_ad_bg;
        public static final int interstitial_port_screen_bg = R.color.interstitial_port_screen_bg;

        /**
         * The more-games and offer wall colors, including wall2, are grouped by prefix. Like the
         * rest of ColorRes, each must be resolved before use.
         */
        public static final int duapps_ad_more_games_item_title_text_color = R.color.duapps_ad_more_games_item_title_text_color;
        public static final int duapps_ad_more_games_item_desc_text_color = R.color.duapps_ad_more_games_item_desc_text_color;
        public static final int duapps_ad_more_games_item_rank_text_color = R.color.duapps_ad_more_games_item_rank_text_color;
        public static final int duapps_ad_more_games_item_divider_color = R.color.duapps_ad_more_games_item_divider_color;
        public static final int duapps_ad_more_games_title_bg = R.color.duapps_ad_more_games_title_bg;
        public static final int duapps_ad_offer_wall_bg_color = R.color.duapps_ad_offer_wall_bg_color;

        public static final int duapps_ad_offer_wall_loading_tip_text_color = R.color.duapps_ad_offer_wall_loading_tip_text_color;

        public static final int duapps_ad_offer_wall2_bg_color = R.color.duapps_ad_offer_wall2_bg_color;
        public static final int duapps_ad_offer_wall2_item_title_text_color = R.color.duapps_ad_offer_wall2_item_title_text_color;
        public static final int duapps_ad_offer_wall2_item_desc_text_color = R.color.duapps_ad_offer_wall2_item_desc_text_color;
        public static final int duapps_ad_offer_wall2_item_btn_text_color = R.color.duapps_ad_offer_wall2_item_btn_text_color;
        public static final int duapps_ad_offer_wall2_topic_text_color = R.color.duapps_ad_offer_wall2_topic_text_color;
        public static final int duapps_ad_offer_wall2_item_divider_color = R.color.duapps_ad_offer_wall2_item_divider_color;

        /**
         * The three default_style colors are blue, white and black ids. Their actual shades come
         * from the color resources.
         */
        public static final int default_style_color_blue = R.color.default_style_color_blue;
        public static final int default_style_color_white = R.color.default_style_color_white;
        public static final int default_style_color_black = R.color.default_style_color_black;

    }

    /**
     * Unlike the classes above, this one holds attribute tables for custom views: int arrays of
     * R.attr ids, plus int positions into them. Passing such an array to
     * Context.obtainStyledAttributes yields a TypedArray whose slot i holds the value for entry i,
     * so each index constant must equal its attribute's position.
     */
    public static final class Styleable {
        // attribute ids of the Arc styleable (color, level)
        public static final int[] Arc = {
                R.attr.ArcColor, R.attr.ArcLevel
        };
        /**
         * Index 0 refers to the first entry in Arc and index 1 to the second. Arc has only these
         * two entries, so any other index is out of range for it.
         */
        public static final int Arc_ArcColor = 0;
        /**
         * Worked case: in a TypedArray obtained with Arc, a getter called with Arc_ArcLevel reads
         * slot 1, the value for R.attr.ArcLevel. It returns the supplied default when that
         * attribute was not set in the XML.
         */
        public static final int Arc_ArcLevel = 1;

        /**
         * Like Arc, these entries are R.attr references, so they follow whatever ids R holds.
         * Their order fixes the ShimmerLJYFrameLayout_ indexes below.
         */
        public static final int[] ShimmerLJYFrameLayout = {
                R.attr.auto_start, R.attr.base_alpha, R.attr.duration,
                R.attr.repeat_count, R.attr.repeat_delay, R.attr.repeat_mode, R.attr.angle, R.attr.dropoff,
                R.attr.fixed_width, R.attr.fixed_height, R.attr.intensity, R.attr.relative_width,
                R.attr.relative_height, R.attr.shape, R.attr.tilt
        };

        /**
         * auto_start is index 0 because R.attr.auto_start is the first entry in the array. Reading
         * a TypedArray obtained with ShimmerLJYFrameLayout at this index gives the auto_start
         * value.
         */
        public static final int ShimmerLJYFrameLayout_auto_start = 0;
        public static final int ShimmerLJYFrameLayout_base_alpha = 1;
        /**
         * Worked case: duration is index 2, the third entry, so reading index 2 gives the value of
         * R.attr.duration. Swapping duration and repeat_count in the array without swapping these
         * two constants would return each value under the other's name.
         */
        public static final int ShimmerLJYFrameLayout_duration = 2;
        public static final int ShimmerLJYFrameLayout_repeat_count = 3;
        public static final int ShimmerLJYFrameLayout_repeat_delay = 4;
        public static final int ShimmerLJYFrameLayout_repeat_mode = 5;
        /**
         * angle at 6 and dropoff at 7 follow repeat_mode at 5, the same order as the array's
         * second row.
         */
        public static final int ShimmerLJYFrameLayout_angle = 6;
        public static final int ShimmerLJYFrameLayout_dropoff = 7;
        /**
         * The fixed size indexes, 8 and 9, and the relative size indexes, 11 and 12, are separate
         * slots. One view can therefore carry both kinds of value, and which one wins is decided
         * by the code that reads them.
         */
        public static final int ShimmerLJYFrameLayout_fixed_width = 8;
        public static final int ShimmerLJYFrameLayout_fixed_height = 9;
        public static final int ShimmerLJYFrameLayout_intensity = 10;
        public static final int ShimmerLJYFrameLayout_relative_width = 11;
        public static final int ShimmerLJYFrameLayout_relative_height = 12;
        public static final int ShimmerLJYFrameLayout_shape = 13;
        /**
         * tilt at 14 is the last slot: the array has fifteen entries, indexes 0 to 14. An
         * attribute appended to the array takes index 15 and needs a new constant. Inserting one
         * mid-array shifts every later index by one, and each of those constants would need to
         * change too.
         */
        public static final int ShimmerLJYFrameLayout_tilt = 14;
    }
}
