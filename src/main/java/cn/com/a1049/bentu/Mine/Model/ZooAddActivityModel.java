package cn.com.a1049.bentu.Mine.Model;

import java.util.List;

/**
 * The zoo task options, as text, in the order their index is sent back.
 */
public class ZooAddActivityModel {

    private int code;
    private String message;
    /**
     * A plain list of labels. A choice is sent back by its position in this list.
     */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
