/*
 * Holds one page of records together with its page size, page number, total count and next-page
 * flag. The three-argument constructor detects a next page by expecting one row more than pageSize
 * and dropping it. getPageCount derives the number of pages from count and pageSize.
 */
package com.pelvalin.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页方案 包含记录列表及与分页相关的参数
 * 
 */
public class Page<K> implements Serializable{  

	//设置分页类型
	enum PageType{
		PageNO,LastId
	}
	
	/**
	 * PageNO is the default; LastId is the other mode and goes with the lastId field.
	 */
	private PageType pageType = PageType.PageNO;
	/**  
	 *   分页记录列表  
	 */  
	protected List<K> record;   
	  
	/**  
	 * 每页记录数量  
	 */  
	protected int pageSize;   
	  
	/**  
	 * 页码  
	 */  
	protected int pageNo;   //初始化页码为1
  
	/**
	 * 最后页的ID
	 */
	private int lastId;
	
	/**
	 * 总记录数
	 */
	private int count;

	/**
	 * Public so ThriftConvert.copyPage4Thrift can carry the flag over from the model page.
	 */
	public boolean hasNextPage = false;
	
	/**  
	 * 构造函数  
	 *   
	 */  
	public Page(){   
		record = new ArrayList<K>();
		pageSize = 1;
		pageNo = 1; 
	}   
	  
	/**  
	 * 含三个参数的构造函数  
	 * @param record 表示分页列表 
	 * @param pageSize 表示页记录条数   总页未知，仍传pageSize(注意判断是否有下一页需要存在)
	 * @param pageNo 表示页码  
	 */  
	public Page(List<K> record,int pageSize,int pageNo){   
		this.record = record;   
		this.pageSize = pageSize;   
		this.pageNo = pageNo;   
		// The caller fetches pageSize+1 rows; with pageSize 10 and 11 rows, index 10 is removed
		// from the caller's own list and the flag is set.
		if(this.record!=null&&this.record.size()>pageSize) {
			this.record.remove(pageSize);
			hasNextPage = true;
		}
	}
	/**  
	 * 返回混合记录  
	 * @return 返回混合记录  
	 */  
	public List<K> getRecord() {   
		return record;   
	}   
	  
	/**  
	 * 分页大小  
	 * @return 返回分页大小  
	 */  
	public int getPageSize() {   
		return pageSize;   
	}   
	  
	/**  
	 * 当前页码  
	 * @return 返回当前页码  
	 */  
	public int getPageNo() {   
		return pageNo;   
	}   
	
	public void setPageNo(int pageNo){
		this.pageNo = pageNo;
	}
  
	/**  
	 *   
	 * @return lastId  
	 */  
	public int getLastId() {
		return lastId;
	}

	public void setLastId(int lastId) {
		this.lastId = lastId;
	}
	/**  
	 * 得到当前页面下有多少条记录  
	 * @return 返回当前页面下的记录条数  
	 */  
	public int getRecordCount(){   
		return record.size();   
	}   
	  
	/**  
	 * 是否还有下一页  
	 * @return 如果还有下一页,返回true, 没有返回false  
	 */  
	public boolean hasNextPage(){   
		return hasNextPage;
	}   
	
	public PageType getPageType() {
		return pageType;
	}

	public void setPageType(PageType pageType) {
		this.pageType = pageType;
	}
	
	  
	/**  
	 * 是否还有上一页  
	 * @return 如果还有上一页, 返回true, 否则返回false  
	 */  
	public boolean hasPrevPage(){   
		// Any page after the first has a previous page, so pageNo 1 gives false.
		if(pageNo >1) {
			return true;
		}else {
			return false;
		}
	}   
	
	
	/**
	 * Repeats hasPrevPage under the "is" getter naming form.
	 */
	public boolean isHasPrevPage() {
		if(pageNo>1) {
			return true;
		}else {
			return false;
		}
	}
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public int getPageCount() {
		// Rounds up, so a count of 25 with pageSize 10 gives 2.5 and then 3 pages.
		return (int)Math.ceil(count*1.0/pageSize);
	}

	
}
