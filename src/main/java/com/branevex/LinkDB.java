/*
 * Holds the fixed catalogue of story books as parallel arrays indexed by a category id from 0 to
 * 11: display name, image folder, story count, string-array resources for titles and texts, and a
 * table name. Callers first turn a clicked view id into that index with getDashMenu or
 * getSideMenuSelect, then read the entries for it. The two resource getters load their arrays
 * through the stored context.
 */
package com.branevex;

import android.content.Context;

public class LinkDB {

    /**
     * All these arrays must keep the same length and order, since one index picks the matching
     * entry in each. An index outside 0 to 11 throws ArrayIndexOutOfBoundsException in every
     * getter.
     */
    String []category={"Fun stories", "Love stories",  "Moral stories", "Vikramadithan stories", "Birbal stories", "Thenali stories", "Mythology stories", "Mulla stories", "Zen stories", "Panch stories", "Tales", "greek"};
    String []folder={"FunImages", "LoveImages",  "MoralImages", "VikramadithanImages", "BirbalImages", "ThenaliImages", "MythologyImages", "MullaImages", "ZenImages", "PanchImages", "TalesImages", "GreekImages"};
    //different images file name
    int []catCount={134, 63, 135, 37, 62, 32, 43, 86, 52, 104, 20, 20};//total story count of each book

    /**
     * Holds resource ids, not strings, which getStoryList and getStoryDetails resolve at call
     * time.
     */
    int []storyList={R.array.funny_stories, R.array.Love_stories,  R.array.moral_stories, R.array.vikram_stories, R.array.birbal_stories, R.array.thenali_stories, R.array.mythology_stories, R.array.mulla_stories, R.array.zen_stories,  R.array.panch_stories,  R.array.tales_stories, R.array.greek_stories};//List of stories in each book
    int []storyDetail={R.array.funny_stories_detail, R.array.Love_stories_detail,  R.array.moral_stories_detail, R.array.vikram_stories_detail, R.array.birbal_stories_detail, R.array.thenali_stories_detail, R.array.mythology_stories_detail, R.array.mulla_stories_detail, R.array.zen_stories_detail, R.array.panch_stories_detail, R.array.tales_stories_detail, R.array.greek_stories_detail};//story details of each book
    //table name of each book
    String []tableName={"Fun", "Love",  "Moral", "Vikram", "Birbal", "Thenali", "Myth", "Mulla", "Zen",  "Panch",  "Tales","Greek"};


    /**
     * Null when the no-argument constructor is used, so only instances built with a context can
     * call getStoryList or getStoryDetails.
     */
    private Context context; //context to acquire the string arrays.
    String[] StoryArticleList;
    String[] StoryArticleDetails;

    public LinkDB(Context applicationContext) {
        this.context = applicationContext;
    }
    public LinkDB() {
    }

    public String getCategory(int category_id)
    {
        return category[category_id];
    }
    public String getFolderName(int category_id)
    {
        return folder[category_id];
    }
    public int getCatCount(int category_id)
    {
        return catCount[category_id];
    }
    //This function returns the story list string-array of a book.
    public String[] getStoryList(int category_id)
    {
        // The loaded array is also kept in a field and replaced on every call, so the field always
        // reflects the last category asked for.
        StoryArticleList= context.getResources().getStringArray(storyList[category_id]);
        return StoryArticleList;
    }
    //This function returns the story details string-array of a book.
    public String[] getStoryDetails(int category_id)
    {
        StoryArticleDetails=context.getResources().getStringArray(storyDetail[category_id]);
        return StoryArticleDetails;
    }
    public String getTableName(int category_id)
    {
        return tableName[category_id];
    }
    /**
     * Maps a side menu item id to a category index. The first category has no case, so its item
     * and any unknown id both fall to the default and give 0. Example: Zen_SideMenu returns 8,
     * which selects Zen stories, ZenImages and count 52.
     */
    public int getSideMenuSelect(int menu_id)
    {
        int select_category=0;

        switch (menu_id)
        {
            case R.id.Love_SideMenu:
                select_category=1;
                break;
            case R.id.Moral_SideMenu:
                select_category=2;
                break;
            case R.id.Vikram_SideMenu:
                select_category=3;
                break;
            case R.id.Birbal_sideMenu:
                select_category=4;
                break;
            case R.id.Thenali_SideMenu:
                select_category=5;
                break;
            case R.id.Myth_SideMenu:
                select_category=6;
                break;
            case R.id.Mulla_SideMenu:
                select_category=7;
                break;
            case R.id.Zen_SideMenu:
                select_category=8;
                break;
            case R.id.Panch_SideMenu:
                select_category=9;
                break;
            case R.id.Tales_SideMenu:
                select_category=10;
                break;
            case R.id.Greek_SideMenu:
                select_category=11;
                break;

            default:

                break;
        }

        return select_category;
    }
    /**
     * Same mapping for the dashboard button ids. The values must stay in step with the arrays
     * above and with getSideMenuSelect, so Greek gives 11 in both.
     */
    public int getDashMenu(int menu_id)
    {
        int select_category=0;

        switch (menu_id)
        {
            case R.id.love1:
                select_category=1;
                break;
            case R.id.Moral:
                select_category=2;
                break;
            case R.id.Vikram:
                select_category=3;
                break;
            case R.id.Birbal:
                select_category=4;
                break;
            case R.id.Thenali:
                select_category=5;
                break;
            case R.id.Mythology:
                select_category=6;
                break;
            case R.id.Mulla:
                select_category=7;
                break;
            case R.id.Zen:
                select_category=8;
                break;
            case R.id.Panch:
                select_category=9;
                break;
            case R.id.Tales:
                select_category=10;
                break;
            case R.id.Greek:
                select_category=11;
                break;

            default:

                break;
        }

        return select_category;
    }

}
