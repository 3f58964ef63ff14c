// Stand-in for com.xwray.groupie.Section of the Groupie library (not served by any registry): a group
// made of an optional header row followed by its child groups. Changes made after the section is shown
// are passed on to its observer with positions inside the section.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Keeps an optional header group ahead of its children, walks them in order for every position
 * lookup, and forwards its parts' changes to its one observer with positions inside the section.
 */
public class Section implements Group, GroupDataObserver {
    @Nullable
    private Group header;
    private final List<Group> children = new ArrayList<>();
    @Nullable
    private GroupDataObserver parentDataObserver;

    public Section() {
    }

    public Section(@Nullable Group header) {
        setHeader(header);
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        setHeader(header);
        addAll(children);
    }

    public void setHeader(@Nullable Group header) {
        removeHeader();
        if (header == null) return;
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyItemRangeInserted(0, header.getItemCount());
    }

    public void removeHeader() {
        if (header == null) return;
        Group old = header;
        int count = old.getItemCount();
        old.unregisterGroupDataObserver(this);
        header = null;
        notifyItemRangeRemoved(0, count);
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        children.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        children.add(index, group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(getPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        int start = getItemCount();
        int count = 0;
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int position = getPosition(group);
        children.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    /** Removes the children; the header stays. */
    public void clear() {
        if (children.isEmpty()) return;
        int start = headerCount();
        int count = 0;
        for (Group group : children) {
            count += group.getItemCount();
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyItemRangeRemoved(start, count);
    }

    /** Replaces the children with the given groups. */
    public void update(@NonNull Collection<? extends Group> groups) {
        // Reports the removal of all old child rows and then the insertion of all new ones, unlike
        // Groupie's Section, which diffs old and new children with DiffUtil and reports only what
        // changed.
        clear();
        addAll(groups);
    }

    /** The child groups, without the header. */
    @NonNull
    public List<Group> getGroups() {
        return Collections.unmodifiableList(children);
    }

    /** Number of direct groups of this section: the header (when set) and the children. */
    public int getGroupCount() {
        return headerCount() + children.size();
    }

    @NonNull
    public Group getGroup(int index) {
        if (header != null) {
            if (index == 0) return header;
            index--;
        }
        return children.get(index);
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group group : children) count += group.getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but there are only " + offset + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    /** Row where the given direct group starts, or -1 when it is not in this section. */
    public int getPosition(@NonNull Group group) {
        int offset = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group g = getGroup(i);
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        if (parentDataObserver == groupDataObserver) parentDataObserver = null;
    }

    private void notifyItemRangeInserted(int start, int count) {
        if (parentDataObserver != null && count > 0) parentDataObserver.onItemRangeInserted(this, start, count);
    }

    private void notifyItemRangeRemoved(int start, int count) {
        if (parentDataObserver != null && count > 0) parentDataObserver.onItemRangeRemoved(this, start, count);
    }

    // A child group changed: pass the change on with positions inside this section.

    @Override
    public void onChanged(@NonNull Group group) {
        // A change in one child is passed up as a change of the whole section, where Groupie's
        // Section reports only that child's row range as changed.
        if (parentDataObserver != null) parentDataObserver.onChanged(this);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int offset = getPosition(group);
        if (offset >= 0) notifyItemRangeInserted(offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int offset = getPosition(group);
        if (offset >= 0) notifyItemRangeRemoved(offset + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        int offset = getPosition(group);
        if (offset >= 0 && parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, offset + positionStart, itemCount);
        }
    }
}
