/*
 * Orders cities by their first word: "@" sorts before all others, "#" after all others, and the
 * rest by String.compareTo, e.g. "@" < "A" < "B" < "#".
 */
package com.rennofen.user.mrb.widgets;

import com.rennofen.user.mrb.entity.response.CityEntity;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityEntity> {

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        if (o1.getFirstWord().equals(o2.getFirstWord())) {
            return 0;
        } else if (o1.getFirstWord().equals("@")
                || o2.getFirstWord().equals("#")) {
            return -1;
        } else if (o1.getFirstWord().equals("#")
                || o2.getFirstWord().equals("@")) {
            return 1;
        } else {
            return o1.getFirstWord().compareTo(o2.getFirstWord());
        }
    }

}
