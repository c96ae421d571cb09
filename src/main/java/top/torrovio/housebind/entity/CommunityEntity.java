/*
 * Serializable container for a list of communities, each carrying a name and its HouseItem list.
 * Being Serializable lets it travel in a Bundle, which is how HouseListPage reads it with
 * getSerializable.
 */
package top.torrovio.housebind.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityEntity implements Serializable {

    /**
     * Exposed through getCommunities and setCommunities. It stays null until the setter is called.
     */
    private List<Community> bindCommunities;

    public List<Community> getCommunities() {
        return bindCommunities;
    }

    public void setCommunities(List<Community> bindCommunities) {
        this.bindCommunities = bindCommunities;
    }

    public static class Community implements Serializable {

        /**
         * Houses belonging to this community, in the order HouseListPage lists them under the
         * community's header.
         */
        private List<HouseItem> bindHouses;
        private String communityName;

        public List<HouseItem> getBindHouses() {
            return bindHouses;
        }

        public void setBindHouses(List<HouseItem> bindHouses) {
            this.bindHouses = bindHouses;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

    }
}
