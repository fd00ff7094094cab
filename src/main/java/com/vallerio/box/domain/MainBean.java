package com.vallerio.box.domain;

import java.util.List;

/**
 * Home page reply (no envelope): recommended and booked games, game groups, collections and
 * game types.
 */
public class MainBean {
    private List<GameBean> recommend;
    private List<GameBean> book;
    private List<Collection> game;
    private List<Type> types;
    private Collection group1;
    private Collection group2;
    private Collection group3;
    private Collection collection1;
    private Collection collection2;

    public List<GameBean> getRecommend() {
        return recommend;
    }

    public List<GameBean> getBook() {
        return book;
    }

    public List<Collection> getGame() {
        return game;
    }

    public List<Type> getTypes() {
        return types;
    }

    public Collection getGroup1() {
        return group1;
    }

    public Collection getGroup2() {
        return group2;
    }

    public Collection getGroup3() {
        return group3;
    }

    public Collection getCollection1() {
        return collection1;
    }

    public Collection getCollection2() {
        return collection2;
    }

    public static class GamesBean {
        /**
         * A titled group of games.
         */
        public static class GameList {
            private String title;
            private List<GameBean> games;

            public String getTitle() {
                return title;
            }

            public List<GameBean> getGames() {
                return games;
            }
        }
    }

    /**
     * A titled group of games in the home reply. The game list rows read these entries as
     * GamesBean.GameList, so a Collection is one.
     */
    public static class Collection extends GamesBean.GameList {
    }

    public static class Type {
        private String name;

        public String getName() {
            return name;
        }
    }
}
