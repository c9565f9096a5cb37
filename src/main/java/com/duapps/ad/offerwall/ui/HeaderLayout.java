/*
 * Fills and extends the header of an offer list by passing a list of ad entities through up to
 * three section views in a fixed order. Each section's prepareItems or mergeItems returns the list
 * that is handed to the next section. Type 0 uses a banner, a topic grid and a four-item banner;
 * any other type uses a spacer, then the topic grid and the four-item banner. sections keeps these
 * views in creation order, and the distribute methods and isAllLoaded index into it. Whatever is
 * left at the end is returned, and a list title view is added below it.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.duapps.ad.AdResources;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.util.view.AdViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeaderLayout extends LinearLayout {

    private Context context;

    /**
     * Position offset for the topic grid; the four-item banner gets this plus 6. setType sets it
     * to 1 for type 0 and to 0 for everything else.
     */
    private int posOffset = 0;

    /**
     * Only ever 0 or 1, because setType maps every other value to 1.
     */
    private int type = 1;

    /**
     * True until populate or populateNativeOnly has run.
     */
    private boolean initialLoad = true;

    private boolean titleAdded = false;

    /**
     * Section views in the order they were added: for type 0, index 0 is the banner; for type 1,
     * it is the topic grid. Spacer and title views are children but never sections.
     */
    private List<OfferWallItemView> sections = new ArrayList<OfferWallItemView>();

    public HeaderLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public List<AdEntity> populate(int headerType, List<AdEntity> adEntityList) {
        // Set first, since moveTitledToFront and the branch below both read the type field.
        setType(headerType);

        // This changes the caller's list in place, so that list must be modifiable.
        adEntityList = moveTitledToFront(adEntityList);

        // Only the section list is reset; child views already added stay in the layout.
        sections.clear();

        if (type == 0) {
            if (adEntityList.size() > 0) {
                OfferWallItemView bannerView = new BannerView(context);
                // Each section is handled in the same order: prepareItems returns the list for the
                // next section, then createCopy runs, then the section is recorded and added as a
                // child.
                adEntityList = bannerView.prepareItems(adEntityList);
                bannerView.createCopy();
                sections.add(bannerView);
                addView(bannerView);
            }
        } else {
            // Type 1 opens with a 10dp spacer, which is not recorded as a section.
            View separator = new View(context);
            separator.setLayoutParams(
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AdViewUtils.dipToPx(context, 10)));
            addView(separator);
        }

        if (adEntityList.size() > 0) {
            OfferWallItemView topicGridView = new OfferWallTopicGridView(context);
            topicGridView.setPosOffset(posOffset);
            adEntityList = topicGridView.prepareItems(adEntityList);
            topicGridView.createCopy();
            sections.add(topicGridView);
            addView(topicGridView);
        }

        if (adEntityList.size() > 0) {
            OfferWallItemView fourItemBannerView = new FourItemBannerView(context);
            // Example: type 0 gives 1 + 6 = 7, and type 1 gives 0 + 6 = 6.
            fourItemBannerView.setPosOffset(posOffset + 6);
            adEntityList = fourItemBannerView.prepareItems(adEntityList);
            fourItemBannerView.createCopy();
            sections.add(fourItemBannerView);
            addView(fourItemBannerView);
        }
        // Cleared even when the list was empty and no section was made.
        initialLoad = false;

        // Leftover entities get a list title view below the sections.
        if (adEntityList.size() > 0) {
            titleAdded = true;
            addView(inflate(context, AdResources.LayoutRes.duapps_ad_offer_wall_topic_list_title, null));
        }

        return adEntityList;
    }

    public void addTitleIfMissing() {
        // Adds the title only if none was added yet by populate, appendData or an earlier call.
        if (!titleAdded) {
            titleAdded = true;
            addView(inflate(context, AdResources.LayoutRes.duapps_ad_offer_wall_topic_list_title, null));
        }
    }

    public void populateNativeOnly(int headerType, List<AdEntity> adEntityList) {
        // Any type other than 0 throws before the layout is touched.
        if (headerType != 0) {
            throw new IllegalArgumentException("view type must be HEADER_TYPE_0.");
        }

        setType(headerType);

        sections.clear();

        if (type == 0) {
            if (adEntityList.size() > 0) {
                BannerView bannerView = new BannerView(context);
                // The banner takes the whole list through setNativeData, so no other section is
                // built and nothing is handed on.
                bannerView.setNativeData(adEntityList);
                bannerView.createCopy();
                sections.add(bannerView);
                addView(bannerView);
            }
        }

        initialLoad = false;
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }


    /**
     * For type 0, moves the first entity with a non-empty title to index 0 and keeps the others in
     * order; num caps this at one entity. Example: titles "", "A", "B" become "A", "", "B". Other
     * types leave the list as it is; either way the same list object is returned.
     */
    public List<AdEntity> moveTitledToFront(List<AdEntity> adEntityList) {
        if (type == 0) {
            int num = 1;
            List<AdEntity> itemsWithTitle = new ArrayList<AdEntity>();
            Iterator<AdEntity> iterator = adEntityList.iterator();
            while (iterator.hasNext() && num > 0) {
                AdEntity e = iterator.next();
                String title = e.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    iterator.remove();
                    itemsWithTitle.add(e);
                    --num;
                }
            }
            adEntityList.addAll(0, itemsWithTitle);
        }

        return adEntityList;
    }

    /**
     * Type 0 only. If the first section is a banner, the items are prepended to it and it is
     * refreshed; otherwise a new banner goes to index 0 of both sections and the children. With no
     * sections it only logs a warning, and the items are not used.
     */
    public void addNativeData(List<AdEntity> newItems) {
        if (type == 0) {
            int currentSize = sections.size();
            if (currentSize > 0) {
                OfferWallItemView first = sections.get(0);
                if (first instanceof BannerView) {
                    BannerView bannerView = (BannerView) first;
                    bannerView.prependData(newItems);
                    first.refresh();
                } else {
                    BannerView bannerView = new BannerView(context);
                    bannerView.setNativeData(newItems);
                    bannerView.createCopy();
                    sections.add(0, bannerView);
                    addView(bannerView, 0);
                }
            } else {
                AdLog.warn("HeaderLayout", "addNativeData currentSize error.");
            }
        }
    }

    /**
     * Routes more entities into the sections for the current type and returns the rest; each call
     * that leaves a remainder adds a list title view.
     */
    public List<AdEntity> appendData(List<AdEntity> adEntityList) {

        adEntityList = moveTitledToFront(adEntityList);

        switch (type) {
            case 0:
                adEntityList = distributeForNative(adEntityList);
                break;
            case 1:
                adEntityList = distributeForTopic(adEntityList);
                break;
        }

        if (adEntityList.size() > 0) {
            titleAdded = true;
            addView(inflate(context, AdResources.LayoutRes.duapps_ad_offer_wall_topic_list_title, null));
        }

        return adEntityList;
    }


    public List<AdEntity> distributeForNative(List<AdEntity> adEntityList) {
        // currentSize is read once, so each stage merges into the section at its index if the
        // layout already had one there, and otherwise creates it. Example: after
        // populateNativeOnly left one banner, currentSize is 1, so the banner merges and the grid
        // and four-item banner are created.
        int currentSize = sections.size();

        if (adEntityList.size() > 0) {
            if (currentSize < 1) {
                OfferWallItemView bannerView = new BannerView(context);
                adEntityList = bannerView.prepareItems(adEntityList);
                bannerView.createCopy();
                sections.add(bannerView);
                addView(bannerView);
            } else {
                adEntityList = sections.get(0).mergeItems(adEntityList); // INFO hard code here.
                sections.get(0).refresh();
            }
        }
        if (adEntityList.size() > 0) {
            if (currentSize < 2) {
                OfferWallItemView topicGridView = new OfferWallTopicGridView(context);
                topicGridView.setPosOffset(posOffset);
                adEntityList = topicGridView.prepareItems(adEntityList);
                topicGridView.createCopy();
                sections.add(topicGridView);
                addView(topicGridView);
            } else {
                adEntityList = sections.get(1).mergeItems(adEntityList); // INFO hard code here.
                sections.get(1).refresh();
            }
        }

        if (adEntityList.size() > 0) {
            if (currentSize < 3) {
                OfferWallItemView fourItemBannerView = new FourItemBannerView(context);
                fourItemBannerView.setPosOffset(posOffset + 6);
                adEntityList = fourItemBannerView.prepareItems(adEntityList);
                fourItemBannerView.createCopy();
                sections.add(fourItemBannerView);
                addView(fourItemBannerView);
            } else {
                adEntityList = sections.get(2).mergeItems(adEntityList); // INFO hard code here.
                sections.get(2).refresh();
            }
        }


        return adEntityList;
    }


    public List<AdEntity> distributeForTopic(List<AdEntity> adEntityList) {
        // Same scheme for type 1: the topic grid is at index 0 and the four-item banner at index
        // 1.
        int currentSize = sections.size();
        if (adEntityList.size() > 0) {
            if (currentSize < 1) {
                OfferWallItemView topicGridView = new OfferWallTopicGridView(context);
                topicGridView.setPosOffset(posOffset);
                adEntityList = topicGridView.prepareItems(adEntityList);
                topicGridView.createCopy();
                sections.add(topicGridView);
                addView(topicGridView);
            } else {
                adEntityList = sections.get(0).mergeItems(adEntityList); // INFO hard code here.
                sections.get(0).refresh();
            }
        }
        if (adEntityList.size() > 0) {
            if (currentSize < 2) {
                OfferWallItemView fourItemBannerView = new FourItemBannerView(context);
                fourItemBannerView.setPosOffset(posOffset + 6);
                adEntityList = fourItemBannerView.prepareItems(adEntityList);
                fourItemBannerView.createCopy();
                sections.add(fourItemBannerView);
                addView(fourItemBannerView);
            } else {
                adEntityList = sections.get(1).mergeItems(adEntityList); // INFO hard code here.
                sections.get(1).refresh();
            }
        }
        return adEntityList;
    }

    public boolean isAllLoaded() {
        // False unless all expected sections exist (3 for type 0, 2 for type 1) and each one
        // reports content.
        boolean loaded = false;

        switch (type) {
            case 0:
                if (sections.size() == 3) {
                    loaded = sections.get(0).hasContent() &&//INFO hard code here.
                            sections.get(1).hasContent() &&
                            sections.get(2).hasContent();
                }
                break;
            case 1:
                if (sections.size() == 2) {
                    loaded = sections.get(0).hasContent() &&//INFO hard code here.
                            sections.get(1).hasContent();
                }
                break;
        }

        return loaded;
    }

    public void setType(int type) {
        switch (type) {
            case 0:
                this.type = 0;
                this.posOffset = 1;
                break;
            case 1:
            default:
                this.posOffset = 0;
                this.type = 1;
                break;
        }
    }

    public void resumeSections() {
        for (OfferWallItemView section : sections) {
            section.onShown();
        }
    }

    public void pauseSections() {
        for (OfferWallItemView section : sections) {
            section.onHidden();
        }
    }

    public void destroySections() {
        for (OfferWallItemView section : sections) {
            section.onDestroy();
        }
        // Cleared after destroying, so later lifecycle calls and isAllLoaded see no sections.
        sections.clear();
    }
}
