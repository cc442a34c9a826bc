/*
 * Plain record of one tb_city row, filled field by field in CityDbHelper.parseCities; toString
 * returns cityName, so list views show the name.
 */
package com.citypicker.lib.city.core.model;

import java.io.Serializable;

/** A city of the picker's database (table tb_city). */
public class City implements Serializable {
    public String cityId;
    public String cityName;
    public String pinyin;
    public String pinyinFirst;
    public String baiduCode;
    public String amapCode;
    public boolean hot;
    public String adCode;

    @Override
    public String toString() {
        return cityName;
    }
}
