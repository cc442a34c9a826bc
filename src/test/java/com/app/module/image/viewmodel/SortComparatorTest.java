/*
 * Checks that ImgSortComparator and TypeSortComparator order ImgArr items by their imgSort and
 * typeSort strings parsed as numbers, so "9" sorts before "10". It also checks that a non-numeric
 * key makes compare throw NumberFormatException.
 */
package com.app.module.image.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.app.module.image.bean.ImgArr;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortComparatorTest {
    private static ImgArr img(String name, String imgSort, String typeSort) {
        ImgArr img = new ImgArr();
        img.name = name;
        img.imgSort = imgSort;
        img.typeSort = typeSort;
        return img;
    }

    @Test
    public void sortKeysCompareAsNumbersNotText() {
        // By imgSort (10, 9, 1) the order becomes c, b, a, whereas text order would put "10"
        // before "9". By typeSort (2, 10, 1) it becomes c, a, b.
        List<ImgArr> list = new ArrayList<>(Arrays.asList(img("a", "10", "2"), img("b", "9", "10"), img("c", "1", "1")));
        list.sort(new ImgSortComparator<>());
        assertEquals("c,b,a", list.get(0).name + "," + list.get(1).name + "," + list.get(2).name);
        list.sort(new TypeSortComparator<>());
        assertEquals("c,a,b", list.get(0).name + "," + list.get(1).name + "," + list.get(2).name);
    }

    @Test
    public void aNonNumericKeyThrows() {
        // "x" is not a number, so compare throws instead of ordering the pair.
        assertThrows(NumberFormatException.class, () -> new ImgSortComparator<ImgArr>().compare(img("a", "x", "1"), img("b", "1", "1")));
    }
}
