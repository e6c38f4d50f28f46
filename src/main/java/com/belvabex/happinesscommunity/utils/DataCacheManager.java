/*
 * Keeps the logged-in user, search history and job tags in memory and mirrors each one to a
 * Java-serialized file in the app's files directory. The singleton's constructor loads the files
 * once, so the first getInstance call reads files on the caller's thread. Setters replace the
 * in-memory value and write it straight back. The delete methods remove the file and clear the
 * field.
 */
package com.belvabex.happinesscommunity.utils;

import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataCacheManager {

	private static final String USER_INFO_NAME = "/userInfo.se";
	private static final String UNITINFO_INFO_NAME = "/unitInfo.se";
	private static final String SEARCH_HISTORY = "/searchHistory.se";
	private static final String JOB_TAG = "/jobTag.se";

	/**
	 * Created lazily in getInstance and shared by all callers.
	 */
	private static DataCacheManager mInstance;

	private User userInfo = null;
	private List<String> searchHistory = new ArrayList<>();
	private List<String> jobTag = new ArrayList<>();

	/**
	 * Locking on the class keeps two threads from both constructing the instance and loading the
	 * files.
	 */
	public static DataCacheManager getInstance() {
		synchronized (DataCacheManager.class) {
			if (mInstance == null) {
				mInstance = new DataCacheManager();
			}
		}

		return mInstance;
	}

	/**
	 * When no user is cached, it returns a new empty User on every call without storing it, so
	 * changes made to that object are not kept.
	 */
	public User getUser() {
        if (userInfo == null) {
            return new User();
        }

		return userInfo;
	}

	private DataCacheManager() {

		readUserInfo();
		readUnitInfo();
		readSearchHistory();
		readJobTag();
	}

	/**
	 * Clears the old file and field first, then caches and writes the new user. Passing null
	 * leaves nothing on disk, and getUser then returns empty users.
	 */
	public void setUser(User user) {
		deleteAllUserData();
		this.userInfo = user;
		saveUserInfo();
	}

	private void readUserInfo() {
		String userInfoFilePath = getUserInfoPath();
        userInfo = (User) readObject(userInfoFilePath);
	}

	private void readUnitInfo() {
		getUnitInfoPath();
	}

	private void readSearchHistory() {
		String searchHistoryFilePath = getSearchHistoryPath();
        // readObject gives null for a missing or unreadable file, so searchHistory can be null
        // after loading; the cast is unchecked.
        searchHistory = (List<String>) readObject(searchHistoryFilePath);
	}

	private void readJobTag() {
		String jobTagFilePath = getJobTagPath();
        jobTag = (List<String>) readObject(jobTagFilePath);
	}

    public void setJobTag(List<String> jobTags) {
        this.jobTag = jobTags;
        saveJobTag();
    }

    public List<String> getJobTag() {
        if (jobTag == null) {
            return new ArrayList<>();
        }
        return jobTag;
    }

	public void setSearchHistory(List<String> histories) {
		this.searchHistory = histories;
		saveSearchHistory();
	}

	/**
	 * Unlike getJobTag, this can return null, either after a failed load or after
	 * deleteAllSearchHistoryData.
	 */
	public List<String> getSearchHistory() {
		return searchHistory;
	}

	/**
	 * False when no user is cached; otherwise it compares the stored user's id with userId.
	 */
	public boolean isCurrentUser(String userId) {
		return userInfo != null && userInfo.getUserId().equals(userId);
	}

	private void saveUserInfo() {
		if (userInfo != null) {
			saveObject(getUserInfoPath(), userInfo);
		}
	}

	private void saveSearchHistory() {
		if (searchHistory != null) {
			saveObject(getSearchHistoryPath(), searchHistory);
		}
	}

    private void saveJobTag() {
        if (jobTag != null) {
            saveObject(getJobTagPath(), jobTag);
        }
    }

	private String getUserInfoPath() {
		String filePath = TownApplicationLike.getInstance().getFilesDir().getPath();
		return filePath + USER_INFO_NAME;
	}

	private String getUnitInfoPath() {
		String filePath = TownApplicationLike.getInstance().getFilesDir().getPath();
		return filePath + UNITINFO_INFO_NAME;
	}

	private String getSearchHistoryPath() {
		String filePath = TownApplicationLike.getInstance().getFilesDir().getPath();
		return filePath + SEARCH_HISTORY;
	}

	private String getJobTagPath() {
		String filePath = TownApplicationLike.getInstance().getFilesDir().getPath();
		return filePath + JOB_TAG;
	}

	/**
	 * Returns null when the file is missing or deserializing fails; each caller's cast assumes the
	 * type that was stored.
	 */
	private Object readObject(String filePath) {
		Object object = null;

		if (Utils.isExists(filePath)) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			File f = new File(filePath);
			try {
				fis = new FileInputStream(f);
				ois = new ObjectInputStream(fis);
				object = ois.readObject();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (ois != null) {
						ois.close();
					}

					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return object;
	}

	/**
	 * Overwrites any existing file. Write errors are only printed, so the in-memory value can then
	 * differ from what is on disk.
	 */
	private void saveObject(String filePath, Object object) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		File f = new File(filePath);
		try {
			fos = new FileOutputStream(f);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null) {
					oos.close();
				}

				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The result of the delete is ignored; the field is cleared either way.
	 */
	public void deleteAllUserData(){
		File file = new File(getUserInfoPath());
		if (file.delete()) {
	 	}
		this.userInfo = null;
	 }

	public void deleteAllSearchHistoryData(){
		File file = new File(getSearchHistoryPath());
		if (file.delete()) {
		}
		this.searchHistory = null;
	}


}
