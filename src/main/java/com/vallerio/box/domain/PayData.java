package com.vallerio.box.domain;

/**
 * A product to pay for: its name and its price as text. selected marks the chosen plan.
 */
public class PayData {
    private String name;
    private String amount;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PayData(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }
}
