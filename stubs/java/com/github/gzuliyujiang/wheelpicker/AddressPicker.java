// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a bottom dialog with
// province, city and county wheels read from an asset file; ok hands the choice to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends ModalDialog {
    protected final LinkageWheelLayout wheelLayout;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private int addressMode = AddressMode.PROVINCE_CITY_COUNTY;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    /** Reads the asset file through the parser; mode is one of AddressMode. */
    public void setData(String assetPath, int mode, AddressParser parser) {
        String text;
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            text = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            text = "[]";
        }
        setData(parser.parseData(text), mode);
    }

    public void setData(List<ProvinceEntity> data, int mode) {
        provinces = data == null ? new ArrayList<>() : data;
        addressMode = mode;
        wheelLayout.setData(new Provider());
    }

    /** Selects the province, city and county with these names (or equal entities). */
    public void setSelectedItem(Object province, Object city, Object county) {
        wheelLayout.setDefaultValue(province, city, county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public final LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) return;
        ProvinceEntity province = null;
        CityEntity city = null;
        CountyEntity county = null;
        Object first = wheelLayout.getFirstWheelView().getCurrentItem();
        Object second = wheelLayout.getSecondWheelView().getCurrentItem();
        Object third = wheelLayout.getThirdWheelView().getCurrentItem();
        if (addressMode == AddressMode.CITY_COUNTY) {
            province = provinces.isEmpty() ? null : provinces.get(0);
            city = (CityEntity) second;
            county = (CountyEntity) third;
        } else {
            province = (ProvinceEntity) first;
            city = (CityEntity) second;
            if (addressMode == AddressMode.PROVINCE_CITY_COUNTY) county = (CountyEntity) third;
        }
        onAddressPickedListener.onAddressPicked(province, city, county);
    }

    private static int indexByName(List<?> items, Object value) {
        if (value == null) return -1;
        String name = value instanceof String ? (String) value : String.valueOf(value);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item.equals(value) || name.equals(String.valueOf(item))) return i;
        }
        for (int i = 0; i < items.size(); i++) {
            String itemName = String.valueOf(items.get(i));
            if (itemName.startsWith(name) || name.startsWith(itemName)) return i;
        }
        return -1;
    }

    /** In city-county mode the first wheel holds the one province and is hidden. */
    private final class Provider implements LinkageProvider {
        @Override
        public boolean firstLevelVisible() {
            return addressMode != AddressMode.CITY_COUNTY;
        }

        @Override
        public boolean thirdLevelVisible() {
            return addressMode != AddressMode.PROVINCE_CITY;
        }

        @Override
        public List<?> provideFirstData() {
            return provinces;
        }

        @Override
        public List<?> linkageSecondData(int firstIndex) {
            return firstIndex < provinces.size() ? provinces.get(firstIndex).getCityList() : new ArrayList<>();
        }

        @Override
        public List<?> linkageThirdData(int firstIndex, int secondIndex) {
            if (firstIndex >= provinces.size()) return new ArrayList<>();
            List<CityEntity> cities = provinces.get(firstIndex).getCityList();
            return secondIndex < cities.size() ? cities.get(secondIndex).getCountyList() : new ArrayList<>();
        }

        @Override
        public int findFirstIndex(Object firstValue) {
            return indexByName(provinces, firstValue);
        }

        @Override
        public int findSecondIndex(int firstIndex, Object secondValue) {
            return indexByName(linkageSecondData(firstIndex), secondValue);
        }

        @Override
        public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
            return indexByName(linkageThirdData(firstIndex, secondIndex), thirdValue);
        }
    }
}
