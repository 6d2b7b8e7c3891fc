package com.soldalin.memesongsoundboard;

/**
 * One sound button: its title and the raw resource ID that it plays.
 */
public class SoundObject {
    private String itemName;
    private Integer itemID;

    public SoundObject(String itemName, Integer itemID) {
        this.itemName = itemName;
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemID() {
        return itemID;
    }
}
