/*
 * Wraps one BillEntity as a row in a sectioned bill list, or a header row with text, and tags each
 * row as belonging to the current-bill group (0) or the pre-bill group (1).
 */
package top.torrovio.propertypayment.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BillSection extends SectionEntity<BillEntity> {
    private int billType = CURRENT_BILL;
    public static final int CURRENT_BILL = 0;
    public static final int PRE_BILL = 1;


    public BillSection(BillEntity entity) {
        super(entity);
        isHeader = false;
    }

    public BillSection(BillEntity entity, int type) {
        super(entity);
        this.billType = type;
        isHeader = false;
    }

    /**
     * Header rows keep the default CURRENT_BILL type unless setBillType is called, as BillFragment
     * does for both headers.
     */
    public BillSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
