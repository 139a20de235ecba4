/*
 * Gson-mapped category with a subject id, a display name, an order and three counts (radio, check,
 * writing). Getters expose every field except order_number, and equals, hashCode and toString
 * cover all seven fields.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

final public class Classify {

    @SerializedName("id")
    private Integer id;
	
	@SerializedName("subject_id")
	private Integer subject_id;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("order_number")
	private Integer order_number;
	
	@SerializedName("radio_count")
	private Integer radio_count;
	
	@SerializedName("check_count")
	private Integer check_count;
	
	@SerializedName("writing_count")
	private Integer writing_count;

    public Classify() {
        // order_number and the three counts default to 0 rather than null, so a count absent from
        // the JSON reads as 0, while id, subject_id and name stay null.
        this(null, null, null, 0, 0, 0, 0);
    }

    public Classify(Integer id, Integer subject_id, String name, Integer order_number, Integer radio_count, Integer check_count, Integer writing_count) {
        this.id = id;
        this.subject_id = subject_id;
        this.name = name;
        this.order_number = order_number;
        this.radio_count = radio_count;
        this.check_count = check_count;
        this.writing_count = writing_count;
    }

    /**
     * The counts are Integer, so an explicit null in the JSON arrives as null, and unboxing it
     * throws a NullPointerException.
     */
    public Integer getCheckCount() {
        return check_count;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRadioCount() {
        return radio_count;
    }

    public Integer getSubjectId() {
        return subject_id;
    }

    @Override
    public String toString() {
        // Prints all seven fields, e.g. Classify(id=null, subject_id=null, name=null,
        // order_number=0, radio_count=0, check_count=0, writing_count=0) for a default instance.
        return "Classify(" +
                "id=" + id +
                ", subject_id=" + subject_id +
                ", name=" + name +
                ", order_number=" + order_number +
                ", radio_count=" + radio_count +
                ", check_count=" + check_count +
                ", writing_count=" + writing_count +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Classify)) {
            return false;
        }
        Classify classify = (Classify) o;
        // Each field is compared with Objects.equals in declaration order, and the first
        // difference returns false.
        if (!Objects.equals(id, classify.id)) {
            return false;
        }
        if (!Objects.equals(subject_id, classify.subject_id)) {
            return false;
        }
        if (!Objects.equals(name, classify.name)) {
            return false;
        }
        if (!Objects.equals(order_number, classify.order_number)) {
            return false;
        }
        if (!Objects.equals(radio_count, classify.radio_count)) {
            return false;
        }
        if (!Objects.equals(check_count, classify.check_count)) {
            return false;
        }
        if (!Objects.equals(writing_count, classify.writing_count)) {
            return false;
        }
        return true;
    }

    public Integer getWritingCount() {
        return writing_count;
    }

    @Override
    public int hashCode() {
        // The hash starts from id and folds in each later field as result*31+hash, with null
        // counting 0; the no-arg instance comes to 0, since its fields are three nulls and four
        // Integer zeros, and Integer 0 hashes to 0.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (subject_id == null ? 0 : subject_id.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (order_number == null ? 0 : order_number.hashCode());
        result = result * 31 + (radio_count == null ? 0 : radio_count.hashCode());
        result = result * 31 + (check_count == null ? 0 : check_count.hashCode());
        result = result * 31 + (writing_count == null ? 0 : writing_count.hashCode());
        return result;
    }
}
