/*
 * Holds one border entry, and Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.sylero.clubart.data;

import lombok.Data;

@Data
public class Border {

    private String countrySpecific;
    private String imageUrl;
    private int isColored;
    private int isPremium;
    private int order;
    private boolean local = false;
}
