/*
 * Picks the generated binding class for an inflated layout. getDataBinder accepts a layout only
 * when both its id and the tag on the root view match one of eight known pairs, and then builds
 * that binding on the view. A root whose tag differs from the expected one is refused even when
 * the id is known.
 */
package android.databinding;

import android.view.View;

import com.symevik.shutiao.R;
import com.symevik.shutiao.databinding.DialogSoloResultBindingImpl;
import com.symevik.shutiao.databinding.DialogTeamResultBindingImpl;
import com.symevik.shutiao.databinding.DialogTipsLayoutBindingImpl;
import com.symevik.shutiao.databinding.DialogUserinfoBindingImpl;
import com.symevik.shutiao.databinding.DialogUserinfoDetailBindingImpl;
import com.symevik.shutiao.databinding.FragmentGameBindingImpl;
import com.symevik.shutiao.databinding.FragmentPersonalBindingImpl;
import com.symevik.shutiao.databinding.FragmentSettingsBindingImpl;

/**
 * What the data-binding compiler generates for this app: makes the binding of each of its eight
 * binding layouts, once the root view carries that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and compared with String.equals on the literal, so a null or
        // foreign tag matches no branch and falls through to the exception.
        Object tag = view.getTag();
        if (layoutId == R.layout.dialog_solo_result && "layout/dialog_solo_result_0".equals(tag)) {
            return new DialogSoloResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_team_result && "layout/dialog_team_result_0".equals(tag)) {
            return new DialogTeamResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_tips_layout && "layout/dialog_tips_layout_0".equals(tag)) {
            return new DialogTipsLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_userinfo && "layout/dialog_userinfo_0".equals(tag)) {
            return new DialogUserinfoBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_userinfo_detail && "layout/dialog_userinfo_detail_0".equals(tag)) {
            return new DialogUserinfoDetailBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_game && "layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_personal && "layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_settings && "layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
        }
        // Reached for an unknown layout id as well as for a known id whose root carries another
        // tag; the message names both values so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
