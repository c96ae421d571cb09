/*
 * Groups services by type. Each MenuEntity holds a type id, a type name and the list of services
 * in that type. Each ServiceItemEntity carries an id, name, description, price text and thumbnail.
 * Both classes expose getters only.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

/**
 * 家政服务类型及其服务列表
 */
public class MenuEntity {
    private int typeId;
    private String typeName;
    private List<ServiceItemEntity> serviceList;

    public int getTypeId()
    {
        return typeId;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public List<ServiceItemEntity> getServiceList()
    {
        return serviceList;
    }

    public static class ServiceItemEntity {
        private int id;
        private String name;
        private String description;
        /**
         * Price is held as text, not a number, so it is shown as given and any arithmetic needs
         * parsing first.
         */
        private String amount;
        private String thumbnail;

        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public String getDescription()
        {
            return description;
        }

        public String getAmount()
        {
            return amount;
        }

        public String getThumbnail()
        {
            return thumbnail;
        }
    }
}
