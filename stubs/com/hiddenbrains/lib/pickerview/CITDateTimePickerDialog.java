// Stand-in for the screen framework: only the types named by CITScreen's picker hook (no picker is ever shown).
package com.hiddenbrains.lib.pickerview;

public class CITDateTimePickerDialog {

    public enum PickerMode { DATE }

    public interface CITDataTimePickerListner {
    }
}
