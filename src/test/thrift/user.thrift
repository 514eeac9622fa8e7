namespace java com.pelvalin.example

// 测试和示例用的 thrift 结构，birthday 在 model 中是 java.util.Date
struct User {
	1: i32 id,
	2: string name,
	3: i64 birthday,
	4: bool active
}
