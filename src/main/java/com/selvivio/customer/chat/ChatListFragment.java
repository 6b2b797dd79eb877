/*
 * Shows the signed-in user's chat rooms as a paged, pull-to-refresh list, or a login prompt when
 * no user id is stored. onCreateView builds the list and adapter only when a session exists.
 * loadRooms requests the current page, and showRooms appends the result, managing a loading footer
 * and the shared paging fields page, pageCount, isLastPage, isLoading and firstLoad. A refresh or
 * resume resets those fields and sets refreshing, so the next response replaces the list instead
 * of extending it. When opened from a notification, the first page also opens the room stored by
 * Const in ChatBoxActivity.
 */
package com.selvivio.customer.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.LoginActivity;
import com.selvivio.customer.pojoclasses.ChatRoomsPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import pagination.EndlessScrollListener;

import retrofit2.Response;

public class ChatListFragment extends BaseFragment implements ChatRoomsAdapter.OnRoomClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_page)
    ConstraintLayout llEmptyPage;
    @BindView(R.id.btLogin)
    Button btLogin;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    List<ChatRoomsPOJO.Room> rooms;
    ChatRoomsAdapter adapter;
    ResponseRetryUi retryUi;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Stores "1" as the redirect flag before opening login; onCreateView stores "0" each time the
     * view is built, so the flag is overwritten once this screen is built again.
     */
    @OnClick(R.id.btLogin)
    public void onLogin(){
        Const.saveRedirectChatPage(mContext,"1");
        openActivity(LoginActivity.class, false, false);
    }
    /**
     * Set by readArguments, which must run before the first page arrives for the notification
     * handling in showRooms to take place.
     */
    boolean fromNotify;
    /**
     * page is the last page requested, starting at 1; pageCount comes from the first response, and
     * isLastPage stops further loads once the final page has been shown.
     */
    private int page = 1;
    private boolean isLastPage = false;
    private int pageCount = 1;
    /**
     * True from the scroll listener's request until showRooms handles the reply, so the same page
     * is not requested twice.
     */
    private boolean isLoading = false;
    /**
     * Makes showRooms read page_count and run the notification handling only for the first
     * non-empty page after a reset.
     */
    boolean firstLoad = true;
    /**
     * Tells showRooms to clear the adapter before adding rows; showRooms resets it once the clear
     * has happened.
     */
    boolean refreshing = false;

    /**
     * The retry UI is attached only when canRetry is true: a full reload shows it, while a
     * next-page request from scrolling passes null.
     */
    private void loadRooms(boolean canRetry) {


        new ServerRequest(mContext, Const.requestChatRooms(mContext, String.valueOf(page))).showLoading(canRetry ? retryUi : null).setOnSuccess((r, x) -> {
            onRoomsLoaded(r, x);
        }).call();
    }

    private void onRoomsLoaded(Object r, Response x) {
        ChatRoomsPOJO response = (ChatRoomsPOJO) r;
        showRooms(response);
    }

    /**
     * The swipe spinner is stopped at once; loading is then shown through showLoading on the
     * reload's request.
     */
    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        reload();
    }

    private void reload() {
        refreshing = true;
        resetPaging();
        loadRooms(true);
    }

    private void resetPaging() {
        page = 1;
        isLastPage = false;
        pageCount = 1;
        isLoading = false;
        firstLoad = true;
    }

    /**
     * A session means a stored user id that is neither null nor empty.
     */
    private boolean hasSession() {
        return Const.getUserId(mContext) != null && !Const.getUserId(mContext).isEmpty();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // When the fragment is hidden, skip the reload. HomeActivity resumes it once it is shown.
        if (isHidden()) return;

        // adapter is created in onCreateView only when a session existed, so a screen built for a
        // logged-out user is not reloaded here.
        if (hasSession() && adapter != null) {
            reload();
        }
        if (Const.isChatNewBadge(mContext)) {
            ((HomeActivity) getActivity()).fetchCounts();
        }
    }

    /**
     * Trace with page_count 3: page 1 adds rooms and a footer because 1 < 3; scrolling requests
     * page 2, whose reply removes the old footer, appends rooms and adds a new footer; page 3
     * removes the footer, appends, and sets isLastPage because 3 < 3 is false.
     */
    public void showRooms(ChatRoomsPOJO body) {
        if (refreshing) {
            adapter.clearRooms();
            refreshing = false;
        }
        // An empty rooms list in the first page shows the empty-state text in place of the list.
        if (body.data.rooms.size() == 0) {
            // A later page that comes back empty only removes the footer and ends paging, leaving
            // the rows already shown.
            if (page != 1) {
                adapter.removeFooter();
                isLastPage = true;
                isLoading = false;
                return;
            }
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            btLogin.setVisibility(View.GONE);
            llEmptyPage.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.noChatMessageReceived));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.GONE);
            if (firstLoad) {
                firstLoad = false;
                recyclerView.setVisibility(View.VISIBLE);
                llEmptyPage.setVisibility(View.GONE);
                // pageCount is read once per reset; later pages keep this first value.
                pageCount = body.data.page_count;
                if (fromNotify) {
                    List<ChatRoomsPOJO.Room> list = body.data.rooms;
                    String roomId = Const.getChatPageRoomId(mContext);
                    // Clears newMessage on the stored room in the received list, stopping at the
                    // first id match.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).id.equals(roomId)) {
                            list.get(i).newMessage = 0;
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    // Opens the stored room directly; the stored room info is then overwritten
                    // with empty values, so a later first page finds an empty id and opens
                    // nothing.
                    if (!roomId.isEmpty()) {
                        Intent i = new Intent(mContext, ChatBoxActivity.class);
                        i.putExtra("ROOM_ID", roomId);
                        startActivity(i);
                    }

                    Const.saveChatRoomInfo(mContext, "", "");

                }

            }
            List<ChatRoomsPOJO.Room> list = body.data.rooms;
            // The footer row is still at the end when a later page arrives, so it is removed
            // before the new rows are appended.
            if (page != 1) {
                adapter.removeFooter();
            }
            adapter.addRooms(list);
            if (page < pageCount) {
                adapter.addFooter();
            } else {
                isLastPage = true;
            }
            isLoading = false;
        }

    }

    /**
     * Null arguments leave fromNotify unchanged; an absent key reads as false.
     */
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            fromNotify = arguments.getBoolean("FROM_NOTIFY", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, v);
        Const.saveRedirectChatPage(mContext,"0");
        retryUi = new ResponseRetryUi(root);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("چت با متخصصین");
        // Same test as hasSession; the logged-out branch leaves adapter null and adds no refresh
        // or scroll listener.
        if (Const.getUserId(mContext) != null && !Const.getUserId(mContext).isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            btLogin.setVisibility(View.GONE);
            rooms = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            adapter = new ChatRoomsAdapter(mContext, this);
            recyclerView.setAdapter(this.adapter);

            swipeRefresh.setOnRefreshListener(() -> onRefresh());

            // The listener reads isLastPage and isLoading through these overrides; loadMoreItems
            // marks a load in progress, advances page and fetches it without the retry UI.
            recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    page++;
                    loadRooms(false);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            llEmptyPage.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            btLogin.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.chatLogin));
        }
        return v;
    }

    /**
     * The adapter's row click has already cleared the room's newMessage flag, so redrawing this
     * position hides its badge before the chat opens.
     */
    @Override
    public void onRoomClick(String roomId, int position) {
        adapter.notifyItemChanged(position);
        Intent intent = new Intent(mContext, ChatBoxActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        startActivity(intent);
    }

}
