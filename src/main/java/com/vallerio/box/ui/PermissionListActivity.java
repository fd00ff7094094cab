/*
 * Displays a fixed list of the app permissions and the reason each is used, under the title
 * "Permission list". init sets the title, attaches a data-binding adapter tied to the
 * item_permission_list layout, and fills it from initData. getLayoutId reports the activity_rv
 * layout to the base class.
 */
package com.vallerio.box.ui;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRvBinding;
import com.vallerio.box.databinding.ItemPermissionListBinding;
import com.vallerio.box.domain.PermissionListBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionListActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    BaseDataBindingAdapter<PermissionListBean, ItemPermissionListBinding> listAdapter;
    @Override
    protected void init() {
        mBinding.navigation.setTitle("权限列表");
        listAdapter=new BaseDataBindingAdapter<>(R.layout.item_permission_list);
        mBinding.rv.setAdapter(listAdapter);
        // Must follow adapter creation, since initData pushes rows into listAdapter.
        initData();
    }
    void initData(){
       // Six entries, each a permission name and its usage text. They are built locally, so
       // nothing is fetched.
       List<PermissionListBean> list=new ArrayList<>();
       list.add(new PermissionListBean("获取手机信息权限","用于保证您正常、安全的使用APP，检测是否为常用设备，防止信息被盗。"));
       list.add(new PermissionListBean("读写手机存储权限","用于下载游戏，缓存图片，上传头像，出售小号时上传图片，回收小号时上传图片。"));
       list.add(new PermissionListBean("相机权限","用于拍摄上传头像。"));
       list.add(new PermissionListBean("安装未知来源应用权限","用于在应用下载完成后安装应用。"));
       list.add(new PermissionListBean("获取应用列表权限","用于在应用下载完成后在游戏详情中快速启动应用。"));
       list.add(new PermissionListBean("读取写入剪切板权限","用于复制、粘贴用户已领取的礼包码等信息。"));
       // setNewData replaces whatever the adapter held with this list.
       listAdapter.setNewData(list);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

}
