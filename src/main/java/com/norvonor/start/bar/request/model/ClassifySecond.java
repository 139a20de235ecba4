/*
 * Gson-mapped second-level category carrying a classify_id, a name and an order. Getters cover
 * every field except order_number, which takes part only in equals, hashCode and toString.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

final public class ClassifySecond {

    @SerializedName("id")
    private Integer id;
	
	@SerializedName("classify_id")
	private Integer classify_id;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("order_number")
	private Integer order_number;

    public ClassifySecond() {
        // order_number defaults to 0 and the other fields to null; a field missing from the JSON
        // keeps that default.
        this(null, null, null, 0);
    }

    public ClassifySecond(Integer id, Integer classify_id, String name, Integer order_number) {
        this.id = id;
        this.classify_id = classify_id;
        this.name = name;
        this.order_number = order_number;
    }

    public Integer getClassifyId() {
        return classify_id;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    @Override
    public String toString() {
        // Null fields print as null, e.g. ClassifySecond(id=null, classify_id=null, name=null,
        // order_number=0).
        return "ClassifySecond(" +
                "id=" + id +
                ", classify_id=" + classify_id +
                ", name=" + name +
                ", order_number=" + order_number +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifySecond)) {
            return false;
        }
        // Fields are compared with Objects.equals, so a null id equals only another null id.
        ClassifySecond classifySecond = (ClassifySecond) o;
        if (!Objects.equals(id, classifySecond.id)) {
            return false;
        }
        if (!Objects.equals(classify_id, classifySecond.classify_id)) {
            return false;
        }
        if (!Objects.equals(name, classifySecond.name)) {
            return false;
        }
        if (!Objects.equals(order_number, classifySecond.order_number)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 2, classify_id 1, a null name and order 0 give ((2*31+1)*31+0)*31+0 =
        // 60543.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (classify_id == null ? 0 : classify_id.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (order_number == null ? 0 : order_number.hashCode());
        return result;
    }
}
