/*
 * Holds a protobuf-micro message with two optional uint32 fields, 1 for the geo encode flag and 2
 * for the link size, plus repeated embedded WalkLinkAttrt messages in field 3. The has flags track
 * which optional fields are set, and only set fields are sized and written. getSerializedSize and
 * writeTo walk the fields in the same order. mergeFrom reads tagged fields until end of input,
 * appending each embedded message to the list.
 */
package com.baidu.location.pb;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WalkLinkAttrArray
  extends MessageMicro
{
  public static final int GEO_ENCODE_FLAG_FIELD_NUMBER = 1;
  public static final int LINK_ATTRS_FIELD_NUMBER = 3;
  public static final int LINK_SIZE_FIELD_NUMBER = 2;
  private boolean hasGeoEncodeFlag;
  private boolean hasLinkSize;
  private int geoEncodeFlag_ = 0;
  private int linkSize_ = 0;
  /**
   * Starts as the shared immutable empty list; addLinkAttrs swaps in an ArrayList on the first
   * add.
   */
  private List<WalkLinkAttrt> linkAttrs_ = Collections.emptyList();
  /**
   * -1 means not yet computed; getCachedSize computes it on demand.
   */
  private int cachedSize = -1;
  
  public static WalkLinkAttrArray parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new WalkLinkAttrArray().mergeFrom(input);
  }
  
  public static WalkLinkAttrArray parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (WalkLinkAttrArray)new WalkLinkAttrArray().mergeFrom(data);
  }
  
  public WalkLinkAttrArray addLinkAttrs(WalkLinkAttrt attr)
  {
    if (attr == null) {
      return this;
    }
    // The immutable empty list cannot take add, so a fresh ArrayList replaces it on the first
    // element.
    if (this.linkAttrs_.isEmpty()) {
      this.linkAttrs_ = new ArrayList<WalkLinkAttrt>();
    }
    this.linkAttrs_.add(attr);
    return this;
  }
  
  public final WalkLinkAttrArray clear()
  {
    clearGeoEncodeFlag();
    clearLinkSize();
    clearLinkAttrs();
    this.cachedSize = -1;
    return this;
  }
  
  public WalkLinkAttrArray clearGeoEncodeFlag()
  {
    this.hasGeoEncodeFlag = false;
    this.geoEncodeFlag_ = 0;
    return this;
  }
  
  public WalkLinkAttrArray clearLinkAttrs()
  {
    this.linkAttrs_ = Collections.emptyList();
    return this;
  }
  
  public WalkLinkAttrArray clearLinkSize()
  {
    this.hasLinkSize = false;
    this.linkSize_ = 0;
    return this;
  }
  
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public int getGeoEncodeFlag()
  {
    return this.geoEncodeFlag_;
  }
  
  public WalkLinkAttrt getLinkAttrs(int index)
  {
    return this.linkAttrs_.get(index);
  }
  
  public int getLinkAttrsCount()
  {
    return this.linkAttrs_.size();
  }
  
  public List<WalkLinkAttrt> getLinkAttrsList()
  {
    // Returns the internal list itself, the immutable empty list while no element has been added.
    return this.linkAttrs_;
  }
  
  public int getLinkSize()
  {
    return this.linkSize_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int prefixSize = 0;
    if (hasGeoEncodeFlag()) {
      // Example: a flag of 1 costs one tag byte plus one varint byte, 2 bytes; a link size of 5
      // adds another 2, making 4 before any embedded messages.
      prefixSize = 0 + CodedOutputStreamMicro.computeUInt32Size(1, getGeoEncodeFlag());
    }
    int size = prefixSize;
    if (hasLinkSize()) {
      size = prefixSize + CodedOutputStreamMicro.computeUInt32Size(2, getLinkSize());
    }
    Iterator<WalkLinkAttrt> iterator = getLinkAttrsList().iterator();
    while (iterator.hasNext())
    {
      WalkLinkAttrt attr = iterator.next();
      // Each embedded message adds its tag, a length prefix and its own serialized size.
      size += CodedOutputStreamMicro.computeMessageSize(3, attr);
    }
    this.cachedSize = size;
    return size;
  }
  
  public boolean hasGeoEncodeFlag()
  {
    return this.hasGeoEncodeFlag;
  }
  
  public boolean hasLinkSize()
  {
    return this.hasLinkSize;
  }
  
  /**
   * Has no required fields of its own, so it is initialized only when every embedded WalkLinkAttrt
   * is.
   */
  public final boolean isInitialized()
  {
    Iterator<WalkLinkAttrt> iterator = getLinkAttrsList().iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isInitialized()) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public WalkLinkAttrArray mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    for (;;)
    {
      // Tags combine the field number and wire type (number << 3 | type): 8 is field 1 as a
      // varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited. readTag returns 0
      // at end of input.
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        // Unknown fields are skipped. When parseUnknownField returns false, control falls through
        // to case 0 and parsing stops.
        if (parseUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      case 8: 
        setGeoEncodeFlag(input.readUInt32());
        break;
      case 16: 
        setLinkSize(input.readUInt32());
        break;
      case 26: 
        WalkLinkAttrt attr = new WalkLinkAttrt();
        input.readMessage(attr);
        addLinkAttrs(attr);
      }
    }
  }
  
  public WalkLinkAttrArray setGeoEncodeFlag(int value)
  {
    this.hasGeoEncodeFlag = true;
    this.geoEncodeFlag_ = value;
    return this;
  }
  
  public WalkLinkAttrArray setLinkAttrs(int index, WalkLinkAttrt attr)
  {
    if (attr == null) {
      return this;
    }
    // The index must name an existing element; null is ignored.
    this.linkAttrs_.set(index, attr);
    return this;
  }
  
  public WalkLinkAttrArray setLinkSize(int value)
  {
    this.hasLinkSize = true;
    this.linkSize_ = value;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasGeoEncodeFlag()) {
      output.writeUInt32(1, getGeoEncodeFlag());
    }
    if (hasLinkSize()) {
      output.writeUInt32(2, getLinkSize());
    }
    Iterator<WalkLinkAttrt> iterator = getLinkAttrsList().iterator();
    while (iterator.hasNext())
    {
      WalkLinkAttrt attr = iterator.next();
      output.writeMessage(3, attr);
    }
  }
}
