/*
 * Feeds a pager with one ImagePagerItemFragment per DownloadedFileWithUrl in the given list. The
 * page count is the list size, and each page gets the full image URL and the item's local path.
 */
package jalriro.ge.travelguide.ui.adapers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.ui.fragments.pager_fragments.ImagePagerItemFragment;

public class ImageSliderPagerAdapter extends FragmentStatePagerAdapter {


    List<DownloadedFileWithUrl> list;

    public ImageSliderPagerAdapter(List<DownloadedFileWithUrl> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1. The full URL is the server address followed by
        // the item's relative image URL.
        DownloadedFileWithUrl item = list.get(position);
        String localPath = item.getImageLocalAddress();
        String url = "http://guide-server.example/" + item.getImageUrl();
        return ImagePagerItemFragment.getInstance(url, localPath);
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
